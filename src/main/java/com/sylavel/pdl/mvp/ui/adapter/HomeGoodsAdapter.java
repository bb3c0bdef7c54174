/*
 * Renders home-page goods rows from HomeGoodsResult.ListBean items, each showing a remote picture,
 * the product name and a styled price line. Views are inflated once and recycled through a
 * ViewHolder kept in the row's tag. The name TextView's own tag records the picture URL last
 * loaded successfully into that row, which lets a recycled row skip reloading the same image.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.widget.PercentImageView;
import com.sylavel.pdl.widget.image.ImageLoader;

public class HomeGoodsAdapter extends BaseListAdapter<HomeGoodsResult.ListBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .home_goods_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final HomeGoodsResult.ListBean bean = items.get(position);

        //有标识，判断url是否和上次加载的一致。ImageView加载图片
        if (!ImageLoader.isSameUrl((String) holder.tvGoodsName.getTag(), bean.picture)) {
            // 新图片加载成功前，行里已不是上次的图片
            holder.tvGoodsName.setTag(null);
            ImageLoader.loadImage(APP.getApplication(), bean.picture, holder
                            .ivGoodsIcon,
                    R.drawable.goods_img_load, R.drawable.goods_img_load, new ImageLoader
                            .ImageLoadCallback() {
                        @Override
                        public void onLoadResult(boolean success) {
                            if (success) {
                                // The URL is recorded only on success, so a failed load leaves the
                                // tag null and the next getView for this row tries the load again.
                                holder.tvGoodsName.setTag(bean.picture);
                            }
                        }
                    });
        }
        holder.tvGoodsName.setText(bean.productName);

        // loanAmount is parsed as a double and truncated toward zero by the int cast, so "2999.8"
        // becomes 2999. A null or non-numeric value throws here.
        String marketPrice = APP.getApplication().getString(R.string.market_money, (int) Double
                .parseDouble(bean
                .loanAmount));
        SpannableString spannable = new SpannableString(marketPrice);
        // The true flag makes 18 a density-independent size rather than raw pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        // Both spans cover index 4 to the end, so the first four characters keep the default style
        // while the rest becomes 18dp and main_color. A formatted string shorter than four
        // characters would make setSpan throw.
        spannable.setSpan(sizeSpan, 4, marketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat
                .getColor(APP.getApplication(), R.color.main_color));
        spannable.setSpan(foregroundColorSpan, 4, marketPrice.length(), Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvGoodsPrice.setText(spannable);

        return convertView;
    }

    /**
     * ButterKnife fills the fields in the constructor, before getView stores the holder as the row
     * tag.
     */
    static class ViewHolder {
        @BindView(R.id.iv_goods_icon)
        PercentImageView ivGoodsIcon;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

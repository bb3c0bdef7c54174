/*
 * Fills each row of the order list: it reuses row views through a holder kept in the view tag,
 * writes the request date, product name, rent, term and a fixed "none" expiry, loads the product
 * image, and maps the numeric status to a label and colour. The expiry TextView's tag remembers
 * the image URL last loaded successfully into that row. A recycled row asked to show the same URL
 * therefore skips the reload. Row data comes from the items list held by BaseListAdapter.
 */
package com.sylavel.pdl.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.util.DateUtils;
import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.widget.image.ImageLoader;

/**
 * 申请借款Adapter
 */

public class BorrowAdapter extends BaseListAdapter<OrderListResult.ListBean> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means a new row. It is inflated against parent without being
        // attached, and its holder is stored in the tag so later recycles skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.borrow_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Position indexes straight into items, so it must be within its bounds.
        final OrderListResult.ListBean data = items.get(position);

        // Example: monthMoney 300 and loanPeriod 12 produce "租金：300元" and "租期：12月". The date text
        // comes from DateUtils.formatDate applied to createTime.
        holder.tvRequestDate.setText(String.format("申请时间：%s", DateUtils.formatDate(data.createTime)));
        holder.tvProductName.setText(data.productName);
        holder.tvRentAmount.setText(String.format("租金：%s元", data.monthMoney));
        holder.tvRentDate.setText(String.format("租期：%s月", data.loanPeriod));
        holder.tvTerminalDate.setText("到期日：无");
        // 已加载过同一图片地址时不再重复加载
        if (!ImageLoader.isSameUrl((String) holder.tvTerminalDate.getTag(), data.url)) {
            // The earlier item's address no longer holds for this row until the new load succeeds.
            holder.tvTerminalDate.setTag(null);
            // The URL is written back to the tag only when the load succeeds. A failed load leaves
            // the tag null, so the next bind of this row retries. The goods_img_load drawable is
            // passed for both image resource arguments.
            ImageLoader.loadImage(APP.getApplication(), data.url, holder.ivProductIcon, R.drawable.goods_img_load,
                    R.drawable.goods_img_load, new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadResult(boolean success) {
                            if (success) {
                                holder.tvTerminalDate.setTag(data.url);
                            }
                        }
                    });
        }

        // Status codes 1 to 8 each choose a string and colour. Codes 1, 2, 3 and 8 share
        // color_00aaea. Example: status 4 shows over_due in color_ff8261, and any other code falls
        // back to the wz string in color_999.
        switch (data.status) {
            case 1:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.requesting));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                break;
            case 2:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.waiting_take_goods));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                break;
            case 3:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.waiting_pay));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                break;
            case 4:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.over_due));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_ff8261));
                break;
            case 5:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.finish));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_27d659));
                break;
            case 6:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.check_fail));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_e26055));
                break;
            case 7:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.order_invalid));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_999));
                break;
            case 8:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.wait_deliver));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                break;
            default:
                holder.tvOrderState.setText(APP.getApplication().getString(R.string.wz));
                holder.tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_999));
                break;
        }
        return convertView;
    }

    /**
     * Holds one row's views. It is created only for newly inflated rows and then travels with the
     * row view through its tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_request_date)
        TextView tvRequestDate;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.iv_product_icon)
        ImageView ivProductIcon;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_rent_amount)
        TextView tvRentAmount;
        @BindView(R.id.tv_rent_date)
        TextView tvRentDate;
        @BindView(R.id.tv_terminal_date)
        TextView tvTerminalDate;

        /**
         * Binds the annotated fields from the row's inflated view.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

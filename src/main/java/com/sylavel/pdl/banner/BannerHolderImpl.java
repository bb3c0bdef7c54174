/*
 * Builds and fills one banner page: createView inflates an image layout once and keeps it, and
 * bindView, which needs createView to have run, loads the item's picture into its ImageView,
 * skipping the load when the picture matches the URL on the view's tag.
 */
package com.sylavel.pdl.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.widget.image.ImageLoader;
import com.sylavel.pdl.widget.banner.holder.BannerHolder;

/**
 * 用来显示轮播图片的视图
 */
public class BannerHolderImpl implements BannerHolder<HomeBannerResult.ListBean> {
    private View view;
    private ImageView imageView;
    private int position;

    public BannerHolderImpl(int position) {
        this.position = position;
    }

    @Override
    public View createView(Context context) {
        if (view == null || imageView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.imageview_fit, null, false);
            imageView = (ImageView) view.findViewById(R.id.iv_banner);
        }
        return view;
    }

    @Override
    public void bindView(Context context, int position, final HomeBannerResult.ListBean item) {
        // The tag holds the URL of the last picture that loaded successfully, or null.
        String imageUrl = (String) view.getTag();
        if (!ImageLoader.isSameUrl(imageUrl, item == null ? null : item.picture)) {
            // The earlier image no longer shows until the new one loads.
            view.setTag(null);
            ImageLoader.loadImage(context, item.picture, imageView, R.drawable.banner_load, R.drawable.banner_load,
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadResult(boolean result) {
                            // Only a successful load records the URL, so after a failure the next
                            // bind loads again.
                            if (result) {
                                view.setTag(item.picture);
                            }
                        }
                    });
        }
    }
}

/*
 * Shows a swipeable, zoomable preview of image paths passed in the launching intent, opening on a
 * chosen page. initData reads the path list and start index from the extras and closes the screen
 * when the list is missing or empty. It then clamps the index and installs a PagerAdapter that
 * builds one ZoomImageView per page on demand, recording it in the views array by position.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.widget.ZoomImageView;
import com.sylavel.pdl.widget.image.ImageLoader;

import java.util.ArrayList;

public class ImageViewPreActivity extends BaseActivity {
    @BindView(R.id.id_viewPager)
    ViewPager mViewPager;
    //定义ImageView数组
    private ImageView views[];
    private Context context = null;
    //默认定位图片位置id
    private int currentIndex = 0;
    private ArrayList<String> imagePaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        context = this;
        Bundle bundle = getIntent().getExtras();
        imagePaths = bundle.getStringArrayList("preview_image_list");
        // The current value 0 is the default when the extra is absent.
        currentIndex = bundle.getInt("preview_init_select", currentIndex);
        if (imagePaths == null || imagePaths.size() == 0) {
            finish();
            return;
        }

        // An index outside 0 to size-1 falls back to the first image; for example index 5 with 3
        // paths becomes 0, as does -1.
        if (currentIndex > imagePaths.size() - 1 || currentIndex < 0) currentIndex = 0;

        views = new ImageView[imagePaths.size()];
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is built fresh when the pager asks for it, and the image at the same
                // position is loaded into it before it is added to the container.
                ZoomImageView imageView = new ZoomImageView(context);
                ImageLoader.loadImage(context, imagePaths.get(position), imageView);
                container.addView(imageView);
                views[position] = imageView;
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem stored in the same slot for this position.
                container.removeView(views[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the key object, so identity
                // comparison matches a page to its key.
                return view == object;
            }
        });
        // Called after the adapter is installed so the pager has pages to move to.
        mViewPager.setCurrentItem(currentIndex);
    }
}

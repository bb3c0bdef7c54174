package com.sylavel.pdl.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sylavel.pdl.widget.banner.holder.BannerHolder;
import com.sylavel.pdl.widget.banner.holder.HolderCreator;
import com.sylavel.pdl.widget.banner.listener.PageChangeListener;
import com.sylavel.pdl.widget.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：BannerViewPager 加底部圆点指示器，start() 后每 3 秒翻一页，到最后一页回到第一页。
 */
public class BannerView extends RelativeLayout {

    private static final long INTERVAL = 3000;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    private List<?> bannerDatas = new ArrayList<>();
    private HolderCreator<?> holderCreator;
    private PageChangeListener pageChangeListener;
    private boolean playing;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = bannerDatas.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = dp(8);
        indicator.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicator, params);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 指示器位置：0 居中，1 靠左，2 靠右
     */
    public BannerView setIndicatorAlign(int align) {
        indicator.setGravity(align == 1 ? Gravity.LEFT : (align == 2 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL));
        return this;
    }

    public BannerView setHolderCreator(HolderCreator<?> creator) {
        holderCreator = creator;
        return this;
    }

    /**
     * 指示器样式：0 圆点，其它值不显示指示器
     */
    public BannerView setIndicatorStyle(int style) {
        indicator.setVisibility(style == 0 ? VISIBLE : GONE);
        return this;
    }

    /**
     * 点击某一页时回调 onPageSelected(该页下标)；自动翻页不回调
     */
    public BannerView setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    /**
     * 开始自动轮播
     */
    public void start() {
        playing = true;
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, INTERVAL);
    }

    public void setBannerDatas(List<?> datas) {
        bannerDatas = datas == null ? new ArrayList<>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        for (int i = 0; i < bannerDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        selectDot(0);
        if (playing) {
            start();
        }
    }

    public List<?> getBannerDatas() {
        return bannerDatas;
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(127, 255, 255, 255));
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return bannerDatas.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // 每页一个 holder：holder 会缓存自己的 view
            BannerHolder<Object> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.bindView(getContext(), position, bannerDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageSelected(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}

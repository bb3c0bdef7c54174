/*
 * A ViewPager whose touch paging can be turned off: both touch handlers check the scrollable flag,
 * which setScrollable sets, before running the normal ViewPager handling.
 */
package com.sylavel.pdl.widget.banner.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager{

    private boolean scrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrollable false this returns false without calling super, so drags are neither
        // consumed nor intercepted and cannot change the page.
        return scrollable && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable && super.onInterceptTouchEvent(event);
    }

    /**
     * 设置是否可以滚动
     * @param scrollable
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}

package com.sylavel.pdl.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * 下拉刷新控件：可刷新的视图（V）上方有一个下拉头，拉过头部高度松手即刷新。
 * 布局里写在本控件内的子视图会加到可刷新的视图里。
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    /**
     * 刷新回调
     */
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * 滑到最后一项时的回调
     */
    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    // 手指移动距离与头部露出高度之比
    private static final float FRICTION = 2.0f;

    private final V refreshableView;
    private final Header header;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener<V> onRefreshListener;
    private boolean refreshing;
    private boolean beingDragged;
    private float initialY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        header = new Header(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.loan_pull_to_refresh_pull);
        refreshableView = createRefreshableView(context, attrs);
        addHeader(header);
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    /**
     * 创建可刷新的视图
     */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 可刷新的视图已在顶部，可以下拉
     */
    protected abstract boolean isReadyForPull();

    /**
     * 放置下拉头，默认在可刷新的视图上方
     */
    protected void addHeader(View header) {
        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final V getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<V> listener) {
        onRefreshListener = listener;
    }

    /**
     * 显示刷新头并回调 onRefresh（在下一次消息循环里，所以之后再设置的监听也能收到）；正在刷新时不再重复
     */
    public final void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setText(R.string.pull_to_refresh_refreshing_label);
        header.setVisibleHeight(headerHeight);
        post(new Runnable() {
            @Override
            public void run() {
                if (refreshing && onRefreshListener != null) {
                    onRefreshListener.onRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    /**
     * 刷新结束，收起下拉头
     */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setText(R.string.loan_pull_to_refresh_pull);
        header.setVisibleHeight(0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // 布局里的子视图交给可刷新的视图
        if (refreshableView instanceof ViewGroup) {
            ((ViewGroup) refreshableView).addView(child, index, params);
        } else {
            throw new UnsupportedOperationException("Refreshable View is not a ViewGroup");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !beingDragged && isReadyForPull() && event.getY() - initialY > touchSlop) {
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                return !refreshing && isReadyForPull();
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !beingDragged && isReadyForPull() && event.getY() - initialY > touchSlop) {
                    beingDragged = true;
                }
                if (beingDragged) {
                    int pulled = Math.max(0, (int) ((event.getY() - initialY) / FRICTION));
                    header.setText(pulled >= headerHeight ? R.string.loan_pull_to_refresh_release
                            : R.string.loan_pull_to_refresh_pull);
                    header.setVisibleHeight(pulled);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    if (event.getAction() == MotionEvent.ACTION_UP && header.visibleHeight >= headerHeight) {
                        setRefreshing();
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * 下拉头：按内容测量，只露出 visibleHeight 的高度，文字贴底
     */
    private static class Header extends TextView {
        private int visibleHeight;

        Header(Context context) {
            super(context);
        }

        void setVisibleHeight(int height) {
            if (visibleHeight != height) {
                visibleHeight = height;
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), visibleHeight);
        }
    }
}

package com.sylavel.pdl.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;

/**
 * 下拉刷新的 ListView。下拉头是列表的第一个 header，所以列表项的 position 比数据下标大 1；
 * 列表底部有“加载更多 / 没有更多”的 footer。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {

    private final TextView footerText;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private AbsListView.OnScrollListener onScrollListener;
    private boolean lastItemVisible;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // footer 放在 FrameLayout 里，隐藏文字时整个 footer 高度为 0
        FrameLayout footer = new FrameLayout(context);
        footerText = new TextView(context);
        footerText.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        footerText.setPadding(0, padding, 0, padding);
        footerText.setVisibility(View.GONE);
        footer.addView(footerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        getRefreshableView().addFooterView(footer, null, false);
        getRefreshableView().setOnScrollListener(this);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    @Override
    protected void addHeader(View header) {
        getRefreshableView().addHeaderView(header, null, false);
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        return listView.getFirstVisiblePosition() == 0
                && (listView.getChildCount() == 0 || listView.getChildAt(0).getTop() >= listView.getPaddingTop());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        onScrollListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        onLastItemVisibleListener = listener;
    }

    /**
     * 显示“正在加载更多”
     */
    public void showLoadMoreFooter() {
        footerText.setText(R.string.load_more_label);
        footerText.setVisibility(View.VISIBLE);
    }

    /**
     * 没有更多数据：show 为 true 时显示“没有更多”，否则不显示 footer
     */
    public void showNoMoreFooter(boolean show) {
        footerText.setText(R.string.no_more_label);
        footerText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滑动停下时最后一项可见，回调加载下一页
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && onLastItemVisibleListener != null) {
            onLastItemVisibleListener.onLastItemVisible();
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 最后一个数据项（footer 之前）已露出
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}

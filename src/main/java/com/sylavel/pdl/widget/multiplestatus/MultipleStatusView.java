/*
 * Switches a relative layout between a content view and loading, empty and error views, one
 * visible at a time. Each show method stores a state code (0 content, 1 loading, 2 empty, 3
 * error), inflates its view on first use from a layout id read from XML attributes, and inserts it
 * at index 0 with match-parent size. It then calls updateViewVisibility, which makes the matching
 * view visible and sets every other existing one to GONE.
 */
package com.sylavel.pdl.widget.multiplestatus;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.Styles;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.widget.LoadingProgress;

public class MultipleStatusView extends RelativeLayout {

    private LayoutInflater layoutInflater;
    /**
     * Each status view stays null until its show method first inflates it; updateViewVisibility
     * skips the null ones.
     */
    private View emptyView, errorView, loadingView, noNetworkView, contentView;
    private View.OnClickListener retryClickListener;
    private TextView emptyMessageView, errorInfoView;
    private int viewStatus;
    private View emptyRetryView, errorRetryView;
    /**
     * One params instance is reused for every view added, so each one fills this layout.
     */
    private final ViewGroup.LayoutParams matchParentParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private int emptyLayoutId;
    private int errorLayoutId;
    private int loadingLayoutId;
    private int noNetworkLayoutId;
    private int contentLayoutId;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);

        TypedArray a = context.obtainStyledAttributes(attrs,
                Styles.MultipleStatusViewStyles.MultipleStatusView, defStyle, 0);

        // The indices are positions in the styleable array: 0 loading, 1 error, 2 empty, 3
        // no-network, 4 content. Each falls back to a bundled layout except content, whose -1
        // means no layout was set.
        emptyLayoutId = a.getResourceId(2, R.layout.empty_view);
        errorLayoutId = a.getResourceId(1, R.layout.error_view);
        loadingLayoutId = a.getResourceId(0, R.layout.loading_view);
        noNetworkLayoutId = a.getResourceId(3, R.layout.no_network_view);
        contentLayoutId = a.getResourceId(4, -1);

        // The TypedArray must be recycled once the ids are read, and it is not used afterwards.
        a.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated from a layout, the view starts on its content.
        layoutInflater = LayoutInflater.from(getContext());
        // The children from the XML exist at this point, so showContent can find a content_view
        // child when no content layout id was given.
        showContent();
    }

    public int getViewStatus() {
        return viewStatus;
    }


    /**
     * 设置点击监听器
     */
    public void setOnRetryClickListener(View.OnClickListener onClickListener) {
        // The listener is attached only when the empty or error view is first inflated, so it must
        // be set before the first showEmpty or showError call.
        retryClickListener = onClickListener;
    }

    /**
     * 显示空视图
     */
    public final void showEmpty(String hint) {
        viewStatus = 2;
        if (emptyView == null) {
            // With a null root the inflated view gets no layout params of its own;
            // matchParentParams supplies them when it is added.
            emptyView = layoutInflater.inflate(emptyLayoutId, null);
            emptyRetryView = emptyView.findViewById(R.id.empty_retry_view);
            emptyMessageView = (TextView) emptyView.findViewById(R.id.empty_message);
            if (retryClickListener != null && emptyRetryView != null) {
                emptyRetryView.setOnClickListener(retryClickListener);
            }
            addView(emptyView, 0, matchParentParams);
        }

        // If the hint fails ObjectUtils.isNotEmpty, the message keeps its previous text.
        if (ObjectUtils.isNotEmpty(hint) && emptyMessageView != null) {
            emptyMessageView.setText(hint);
        }
        updateViewVisibility(viewStatus);
    }

    /**
     * 显示异常视图
     */
    public final void showError(String errorInfo) {
        viewStatus = 3;
        if (errorView == null) {
            errorView = layoutInflater.inflate(errorLayoutId, null);
            errorRetryView = errorView.findViewById(R.id.error_retry_view);
            errorInfoView = (TextView) errorView.findViewById(R.id.tv_error_info);
            if (retryClickListener != null && errorRetryView != null) {
                errorRetryView.setOnClickListener(retryClickListener);

            }
            addView(errorView, 0, matchParentParams);
        }

        if (ObjectUtils.isNotEmpty(errorInfo) && errorInfoView != null) {
            errorInfoView.setText(errorInfo);
        }

        // For example, showError("timeout") after showLoading sets state 3, so the loading and
        // content views become GONE and the error view VISIBLE.
        updateViewVisibility(viewStatus);
    }


    /**
     * 显示加载视图
     */
    public final void showLoading() {
        viewStatus = 1;

        if (loadingView == null) {
            loadingView = layoutInflater.inflate(loadingLayoutId, null);

            // The loading layout must hold a LoadingProgress with this id, because the cast and
            // startLoading depend on it.
            LoadingProgress loadProgressView = (LoadingProgress) loadingView.findViewById(R.id.load_progress_view);

            // The animation is started once, at inflation; later showLoading calls only change
            // visibility.
            loadProgressView.startLoading();
            addView(loadingView, 0, matchParentParams);
        }
        updateViewVisibility(viewStatus);
    }

    /**
     * 显示内容视图
     */
    public final void showContent() {
        viewStatus = 0;
        //如果没有外部添加的内容视图
        if (contentView == null) {
            //如果Layout中设置了contentView布局
            if (contentLayoutId != -1) {
                contentView = layoutInflater.inflate(contentLayoutId, null);
                addView(contentView, 0, matchParentParams);
            } else {
                // If this lookup finds nothing, contentView stays null and the lookup repeats on
                // the next showContent call.
                contentView = findViewById(R.id.content_view);
            }
        }
        updateViewVisibility(viewStatus);
    }


    /**
     * 根据不同的View的state显示或隐藏View
     */
    private void updateViewVisibility(int state) {
        // Each view is shown only when state equals its code, so a code with no inflated view,
        // such as 4 here, hides all that exist.
        if (loadingView != null) {
            loadingView.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        }
        if (noNetworkView != null) {
            noNetworkView.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        }
    }
}

/*
 * Shows the user's order history in a pull-to-refresh list backed by an injected adapter, paged
 * ten rows at a time through the presenter. Pulling reloads page 1, and reaching the last row asks
 * for the next page. showOrderList replaces or appends rows according to the returned page number
 * and decides whether more pages remain. Tapping a row opens the order detail with request code
 * 1001, and a RESULT_OK from it puts the list back into refreshing.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import javax.inject.Inject;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.mvp.view.OrderListContract;
import com.sylavel.pdl.mvp.presenter.OrderListPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.adapter.BorrowAdapter;
import com.sylavel.pdl.mvp.view2.OrderListView;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshListView;

public class BorrowRecordActivity extends BaseActivity<OrderListContract> implements OrderListView {

    @Inject
    BorrowAdapter borrowAdapter;

    @BindView(R.id.content_view)
    PullToRefreshListView mPullRefreshListView;

    @Inject
    OrderListPresenter recordPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_borrow;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter = recordPresenter;
        presenter.attachView(this);
        setupListeners();
        titleBar.setTitle(R.string.history_order).setLeftClickListener(finishListener);
    }

    /**
     * currentPage follows the last page the presenter returned; noMoreData stops further page
     * requests; scrolled is passed to the no-more footer.
     */
    private int currentPage = 1;
    private boolean noMoreData = false;
    private boolean scrolled = false;

    private void setupListeners() {
        mPullRefreshListView.setAdapter(borrowAdapter);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-to-refresh always asks for page 1 of size 10 with the first argument true,
                // unlike onRetry and paging, which pass false.
                presenter.loadOrderList(true, "" + 1, "10");
            }
        });

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is one ahead of the adapter index, so position 1 maps to
                // adapter item 0.
                OrderListResult.ListBean result = (OrderListResult.ListBean) borrowAdapter.getItem(position - 1);
                Bundle args = new Bundle();
                args.putString("order_id", result.id);
                navigateForResult(OrderDetailActivity.class, 1001, args);
            }
        });

        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (!noMoreData) {
                    // The next page is asked for; only showOrderList moves currentPage to the
                    // returned pageNo, so a failed page is asked for again.
                    presenter.loadOrderList(false, "" + (currentPage + 1), "10");
                }
            }
        });

        mPullRefreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Becomes true once the first visible row is past index 0, and false when the list
                // is back at the top.
                if (firstVisibleItem > 0)
                    scrolled = true;
                else
                    scrolled = false;
            }
        });
    }

    @Override
    public void showOrderList(OrderListResult response) {
        showContentStatus();
        currentPage = response.pageNo;
        mPullRefreshListView.onRefreshComplete();
        // Page 1 replaces the adapter's rows; any later page appends to them.
        if (response.pageNo == 1) {
            borrowAdapter.setItems(response.list);
        } else {
            borrowAdapter.addItems(response.list);
        }
        // A total of zero switches to the empty status with a no-order message.
        if (response.totalRecord == 0)
            showEmptyStatus(getResources().getString(R.string.now_no_order));
        // Example: totalPage 3 with pageNo 3, or totalPage 0, shows the no-more footer and blocks
        // paging; pageNo 2 of 3 shows the load-more footer.
        if (response.totalPage == response.pageNo || response.totalPage == 0) {
            mPullRefreshListView.showNoMoreFooter(scrolled);
            noMoreData = true;
        } else {
            mPullRefreshListView.showLoadMoreFooter();
            noMoreData = false;
        }
    }

    @Override
    public void onRetry() {
        // Retry restarts from page 1.
        presenter.loadOrderList(false,"1","10");
    }

    @Override
    public void showOrderListError(String message) {
        mPullRefreshListView.onRefreshComplete();
        mPullRefreshListView.showNoMoreFooter(scrolled);
        // Rows already loaded stay on screen; the error status replaces the list only when the
        // adapter is empty. noMoreData is left as it was.
        if (borrowAdapter.getCount() == 0) {
            showErrorStatus(message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode && resultCode == Activity.RESULT_OK) {
            this.mPullRefreshListView.setRefreshing();
        }
    }
}

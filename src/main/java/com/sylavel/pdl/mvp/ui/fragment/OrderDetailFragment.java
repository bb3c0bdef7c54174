/*
 * Displays one order's details and lets the user cancel the order or open repayment. initView
 * attaches the injected presenter, sets up the title bar, registers the listeners and calls
 * setRefreshing on the pull view. The refresh listener and onRetry both call
 * presenter.loadOrderDetail(orderId), and the presenter reports back through
 * showOrderDetailResult, showOrderMessage or showOrderEmpty. showOrderDetailResult fills the text
 * views, keeps the result for the repay screen and sets button visibility and the colored status
 * label from the status code.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.event.RefreshOrderEvent;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.view.OrderDetailContract;
import com.sylavel.pdl.mvp.presenter.OrderDetailPresenter;
import com.sylavel.pdl.mvp.ui.activity.RepaymentActivity;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.mvp.view2.OrderDetailView;
import com.sylavel.pdl.util.DateUtils;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.widget.image.ImageLoader;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

import rx.functions.Action1;

/**
 * Shows one order's details, loaded for orderId through the presenter on each pull-to-refresh, and
 * offers cancellation only while the status is 1 and repayment (the cashier desk) while it is 3 or 4.
 */
public class OrderDetailFragment extends BaseFragment<OrderDetailContract> implements OrderDetailView {
    @BindView(R.id.pull_scrollview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.iv_product_icon)
    ImageView ivProductIcon;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_capacity_color)
    TextView tvCapacityColor;
    @BindView(R.id.tv_net_terminal_date)
    TextView tvNetTerminalDate;
    @BindView(R.id.tv_request_date_left)
    TextView tvRequestDateLeft;
    @BindView(R.id.tv_request_date)
    TextView tvRequestDate;
    @BindView(R.id.tv_rent_amount_left)
    TextView tvRentAmountLeft;
    @BindView(R.id.tv_rent_amount)
    TextView tvRentAmount;
    @BindView(R.id.tv_rent_date_left)
    TextView tvRentDateLeft;
    @BindView(R.id.tv_rent_date)
    TextView tvRentDate;
    @BindView(R.id.tv_terminal_date_left)
    TextView tvTerminalDateLeft;
    @BindView(R.id.tv_terminal_date)
    TextView tvTerminalDate;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_repay)
    Button btRepay;
    @BindView(R.id.content_view)
    LinearLayout contentView;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    /**
     * Expected to be set by the injector call in setupComponent and copied into the base presenter
     * field in initView.
     */
    OrderDetailPresenter orderDetailPresenter;
    /**
     * Starts empty rather than null; initData replaces it with the order_id argument.
     */
    private String orderId = "";
    /**
     * Last result shown, passed on to RepaymentActivity; it stays null until showOrderDetailResult
     * has run once.
     */
    private OrderDetailResult orderDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void setupComponent() {
        fragmentInjector.injectOrderDetail(this);
    }

    @Override
    protected void initData(Bundle args) {
        // Falls back to an empty string when the key is absent; args must not be null, because
        // getString is called on it directly.
        orderId = args.getString("order_id", "");
    }

    @Override
    public void initView(View view) {
        // The rest of this class calls through the base presenter field, so the injected presenter
        // is copied there before attachView registers this fragment for callbacks.
        presenter = this.orderDetailPresenter;
        this.presenter.attachView(this);
        titleBar.setTitle(R.string.order_detail);
        // The title bar's back action that finishes the activity is only wired when an order id
        // was passed.
        if (ObjectUtils.isNotEmpty(this.orderId)) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
        initListeners();
        // initListeners runs first so the refresh listener is already in place when the first
        // refresh starts.
        pullToRefreshScrollView.setRefreshing();
    }

    private void initListeners() {
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                presenter.loadOrderDetail(orderId);
            }
        });
        // addSubscription hands the subscription to the base class; a RefreshOrderEvent posted
        // from anywhere in the app puts this page back into the refreshing state.
        this.addSubscription(EventBus.getInstance().toObservable(RefreshOrderEvent.class).subscribe(new Action1<RefreshOrderEvent>() {
            @Override
            public void call(RefreshOrderEvent event) {
                pullToRefreshScrollView.setRefreshing();
            }
        }));
    }

    @OnClick({R.id.bt_cancel, R.id.bt_repay})
    public void onClick(View view) {
        // Only the two ids bound to onClick in the view binder are handled; any other id falls to
        // the empty default.
        switch (view.getId()) {
            case R.id.bt_cancel:
                this.presenter.cancelOrder(orderId);
                return;
            case R.id.bt_repay:
                // 收银台：还款成功后发 RefreshOrderEvent，本页随之刷新
                Bundle bundle = new Bundle();
                // The last loaded result travels under the key order_detail; it is null if no load
                // has finished yet.
                bundle.putParcelable("order_detail", orderDetail);
                startActivity(RepaymentActivity.class, bundle);
                return;
            default:
        }
    }

    @Override
    protected void onRetry() {
        // Loads directly, without setting the pull view to refreshing.
        this.presenter.loadOrderDetail(orderId);
    }

    @Override
    public void showOrderDetailResult(OrderDetailResult result) {
        // Switches to the content state and stops the pull indicator before the views are filled.
        showContent();
        pullToRefreshScrollView.onRefreshComplete();
        // The product name's tag holds the URL of the image already loaded, so it is not loaded again
        if (!ImageLoader.isSameUrl((String) tvProductName.getTag(), result.url)) {
            // The same placeholder drawable is passed for both the loading and the error image;
            // the tag is written only on success, so a failed load is tried again on the next
            // result.
            ImageLoader.loadImage(APP.getApplication(), result.url, ivProductIcon, R
                    .drawable.goods_img_load, R.drawable.goods_img_load, new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoadResult(boolean success) {
                    if (success) {
                        tvProductName.setTag(result.url);
                    }
                }
            });
        }
        tvProductName.setText(result.productName);
        // A null storage or color is printed as the text null by String.format.
        tvCapacityColor.setText(String.format("容量：%s；颜色：%s", result.storage, result.color));
        tvNetTerminalDate.setText("网络：全网通：到期日：无");
        tvRequestDate.setText(DateUtils.formatDate(result.createTime));
        // Units are appended as plain suffixes, so a monthMoney of 300 shows as 300元 and a
        // loanPeriod of 12 as 12月.
        tvRentAmount.setText(result.monthMoney + "元");
        tvRentDate.setText(result.loanPeriod + "月");
        tvTerminalDate.setText("无");
        tvReceiveAddress.setText(result.receiveAddress);
        // Stored after the views are filled, so the repay button sends the same result that is on
        // screen.
        orderDetail = result;
        // Hidden first so that only status 1 makes the cancel button visible, and only 3 and 4 the
        // repay button; this matters when one instance shows several results in turn.
        btCancel.setVisibility(View.GONE);
        btRepay.setVisibility(View.GONE);
        // Each status picks a label and a color; for example, status 4 shows the repay button with
        // the over_due text in color_ff8261, while an unknown status such as 9 falls to default
        // with the wz text in color_999 and no buttons.
        switch (result.status) {
            case 1:
                btCancel.setVisibility(View.VISIBLE);
                tvOrderState.setText(APP.getApplication().getString(R.string.requesting));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                return;
            case 2:
                tvOrderState.setText(APP.getApplication().getString(R.string.waiting_take_goods));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                return;
            case 3:
                btRepay.setVisibility(View.VISIBLE);
                tvOrderState.setText(APP.getApplication().getString(R.string.waiting_pay));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                return;
            case 4:
                btRepay.setVisibility(View.VISIBLE);
                tvOrderState.setText(APP.getApplication().getString(R.string.over_due));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_ff8261));
                return;
            case 5:
                tvOrderState.setText(APP.getApplication().getString(R.string.finish));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_27d659));
                return;
            case 6:
                tvOrderState.setText(APP.getApplication().getString(R.string.check_fail));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_e26055));
                return;
            case 7:
                tvOrderState.setText(APP.getApplication().getString(R.string.order_invalid));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_999));
                return;
            case 8:
                tvOrderState.setText(APP.getApplication().getString(R.string.wait_deliver));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_00aaea));
                return;
            default:
                tvOrderState.setText(APP.getApplication().getString(R.string.wz));
                tvOrderState.setTextColor(ContextCompat.getColor(APP.getApplication(), R.color.color_999));
                return;
        }
    }

    @Override
    public void showOrderMessage(String msg) {
        // Stops the indicator so a failed load does not leave it spinning, then shows msg in the
        // base error state.
        pullToRefreshScrollView.onRefreshComplete();
        showError(msg);
    }

    @Override
    public void showOrderEmpty() {
        // The confirm listener sets RESULT_OK on the host activity before finishing it, so the
        // activity that started it receives that result.
        this.activity.showDialog(getString(R.string.prompt), "取消租赁成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }, null, null);
    }
}

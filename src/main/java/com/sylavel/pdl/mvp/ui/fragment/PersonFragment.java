/*
 * Shows a profile screen for the session user: a formatted mobile number, a count of certified
 * items and a contact phone line from KeFuResult, plus rows that open other screens. initView
 * makes the injected KeFuPresenter the base presenter, then starts a refresh and a contact-info
 * load. The presenter reports back through showServiceCard, showServiceMessage and showKeFu, which
 * end the pull-to-refresh and update the text. An event-bus subscription and refreshUserInfo
 * re-enter the same refresh path, and initView reads both injected fields, so they must be set
 * before it runs.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.callback.LogoutEvent;
import com.sylavel.pdl.helper.PromotionManager;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.PersonContract;
import com.sylavel.pdl.mvp.presenter.KeFuPresenter;
import com.sylavel.pdl.mvp.view2.CustomerServiceView;
import com.sylavel.pdl.util.BankCardUtils;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.KeFuResult;
import com.sylavel.pdl.mvp.ui.activity.AfterSaleMaintainActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivity;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.WebViewActivity;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PersonFragment extends BaseFragment<PersonContract> implements CustomerServiceView {
    /**
     * initView dereferences this field, and so do refreshUserInfo, showServiceCard and the
     * bank-card click.
     */
    UserSessionImpl userSession;
    /**
     * Becomes the base-class presenter in initView, so it must be non-null by then.
     */
    KeFuPresenter keFuPresenter;
    @BindView(R.id.pull_scrollview)
    PullToRefreshScrollView pullToRefreshScrollView;

    @BindView(R.id.user_name)
    TextView tvUserName;

    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;

    @BindView(R.id.tv_auth_num)
    TextView tvAuthNum;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void setupComponent() {
        fragmentInjector.injectPerson(this);
    }

    @Override
    public void initView(View view) {
        // presenter must be assigned before attachView, because refreshHomeCard and loadKeFu are
        // later called through the base field, not through keFuPresenter.
        this.presenter = keFuPresenter;
        presenter.attachView(this);

        titleBar.setTitle(R.string.tab3_text);

        // The chained assignment stores the raw mobile in the static MainActivity.savedPhone,
        // while the label shows the copy that formatMobile returns.
        String mobile = MainActivity.savedPhone = userSession.getUser().getMobile();
        tvUserName.setText(BankCardUtils.formatMobile(mobile));
        // Passing null gives a first count before any HomeCardInfo has arrived. showServiceCard
        // recomputes it with the loaded info.
        tvAuthNum.setText(getString(R.string.auth_num, userSession.countCertified(null)));

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull only asks the presenter to refresh. The spinner stops when the presenter
                // answers through showServiceCard or showServiceMessage.
                presenter.refreshHomeCard();
            }
        });

        // Any AuthStateChangedEvent posted on the bus re-triggers the pull-to-refresh, on the main
        // thread, because the view is touched. The subscription is handed to addSubscription so
        // the base class owns its lifetime.
        addSubscription(EventBus.getInstance().toObservable(AuthStateChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AuthStateChangedEvent>() {
                    @Override
                    public void call(AuthStateChangedEvent event) {
                        refresh(event);
                    }

                    public void refresh(AuthStateChangedEvent event) {
                        pullToRefreshScrollView.setRefreshing();
                    }
                }));

        // Opens the screen in the refreshing state. loadKeFu runs separately, and its result
        // arrives in showKeFu.
        pullToRefreshScrollView.setRefreshing();
        presenter.loadKeFu();
    }

    @OnClick({R.id.borrow_record_layout, R.id.auth_layout, R.id.after_sale_maintain, R.id.bt_logout, R.id.my_bank_manage, R.id.help_center, R.id.kefu_mobile})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. Only the seven ids in @OnClick are wired to this
        // method, and an id with no case does nothing.
        switch (view.getId()) {
            case R.id.borrow_record_layout:
                startActivity(BorrowRecordActivity.class);
                break;
            case R.id.auth_layout:
                startActivity(AuthCenterActivity.class);
                break;
            case R.id.my_bank_manage:
                // Bank card management opens only when isIdCardPending() is false; otherwise a
                // prompt asks the user to finish ID auth first.
                if (!userSession.isIdCardPending()) {
                    startActivity(BankCardManagerActivity.class);
                } else {
                    activity.showDialog(getString(R.string.prompt),
                            getString(R.string.please_auth_id_then_bind),
                            getString(R.string.ensure), null,
                            null, null);
                }
                break;
            case R.id.after_sale_maintain:
                startActivity(AfterSaleMaintainActivity.class);
                break;
            case R.id.help_center:
                Bundle bundle = new Bundle();
                // Passed as the extras titleName and webUrl. The help page path is turned into a
                // URL by ServerConfig.resolveAssetUrl.
                bundle.putString("titleName", "帮助中心");
                bundle.putString("webUrl", ServerConfig.resolveAssetUrl("protocol/help.html"));
                startActivity(WebViewActivity.class, bundle);
                break;
            case R.id.kefu_mobile:
                // The number comes from the tag set in showKeFu, not from the label text. Until
                // contact info loads the tag is null, and the click does nothing.
                final String phone = (String) tvCallPhone.getTag();
                if (ObjectUtils.isNotEmpty(phone)) {
                    // The catch covers only building and showing the dialog. The call itself
                    // starts later, inside the positive button's listener.
                    try {
                        activity.showDialog(getString(R.string.prompt),
                                getString(R.string.call_kefu),
                                getString(R.string.call_phone), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // ACTION_CALL places the call to the tel: URI directly
                                        // rather than opening the dialer.
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL, Uri
                                                .parse("tel:" + phone));
                                        startActivity(intent);
                                    }
                                },
                                getString(R.string.cancel), null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
            case R.id.bt_logout:
                // When PromotionManager reports it can show, its dialog replaces the logout
                // prompt. The logout confirmation appears only in the other case.
                if (PromotionManager.getInstance().canShow()) {
                    PromotionManager.getInstance().showDialog();
                } else {
                    activity.showDialog(getString(R.string.prompt), getString(R.string.is_logout),
                            getString(R.string.ensure),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Nothing is logged out here. Posting LogoutEvent leaves the
                                    // work to whatever subscribes to that event on the bus.
                                    EventBus.getInstance()
                                            .post(new LogoutEvent());
                                }
                            },
                            getString(R.string.cancel), null);
                }
                break;
        }
    }

    @Override
    public void showKeFu(KeFuResult entity) {
        // A null result leaves the previous label and tag unchanged, so the call row keeps its old
        // number or stays inert.
        if (entity != null) {
            tvCallPhone.setText(
                    getString(R.string.kefu_phone, entity.kefuPhone,
                            entity.workTime));
            // Only the phone number goes into the tag, and onClick reads it back to build the tel:
            // URI.
            tvCallPhone.setTag(entity.kefuPhone);
        }
    }

    @Override
    public void showServiceCard(HomeCardInfo info) {
        // Ends the spinner started by initView, a pull, an AuthStateChangedEvent or
        // refreshUserInfo, then recounts using the loaded card info.
        pullToRefreshScrollView.onRefreshComplete();
        tvAuthNum.setText(getString(R.string.auth_num, userSession.countCertified(info)));
    }

    @Override
    public void showServiceMessage(String msg) {
        // A failure or message must still stop the spinner. msg itself is not displayed here.
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(boolean isSelected) {
        // Returns early while the views are unbound: before binding, or after the unbinder has set
        // them to null.
        if (tvAuthNum == null
                || pullToRefreshScrollView == null
                || tvUserName == null) {
            return;
        }
        // The count refreshes even when the page is not selected. The spinner and the mobile label
        // update only when isSelected is true.
        tvAuthNum.setText(getString(R.string.auth_num, userSession.countCertified(null)));
        if (isSelected) { //选中页面时做刷新操作
            pullToRefreshScrollView.setRefreshing();
            String mobile = MainActivity.savedPhone = userSession.getUser().getMobile();
            tvUserName.setText(BankCardUtils.formatMobile(mobile));
        }
    }


}

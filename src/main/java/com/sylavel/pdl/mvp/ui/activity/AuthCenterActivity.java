/*
 * Shows the qualification auth center: four auth items whose states come from a home card loaded
 * through the injected HomePresenter, plus an optional four-step guide overlay. initData attaches
 * the presenter, subscribes to id-card and auth-state events, wires pull-to-refresh and loads the
 * current order. That order is kept in the static authInfo, which isAuthEditable reads. A tap maps
 * its item to auth type 1 to 4 and, by the item's state, opens a page through PageNavigator or
 * shows a dialog. A new intent, an id-card event, a pull, or a return from request 1001 with
 * result 2001 reloads the card into showHomeCard.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.model.AuthStateChangedEvent;
import com.sylavel.pdl.event.IdCardAuthEvent;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.AuthCenterContract;
import com.sylavel.pdl.mvp.presenter.HomePresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.HomeView;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.AuthCenterItemView;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 资质认证中心
 */
public class AuthCenterActivity extends BaseActivity<AuthCenterContract> implements HomeView {
    /**
     * The current order, from the order load in initData; shared by every instance and read by
     * isAuthEditable. With no order, editing is allowed.
     */
    public static OrderDetailResult authInfo;
    @BindView(R.id.auth_idcard)
    AuthCenterItemView authIdCard;
    @BindView(R.id.auth_personinfo)
    AuthCenterItemView authPersonInfo;
    @BindView(R.id.auth_yys)
    AuthCenterItemView authYys;
    @BindView(R.id.auth_zfb)
    AuthCenterItemView authZhifubao;
    @BindView(R.id.pull_scrollview)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.guide_view)
    View guideView;
    @BindView(R.id.guide_step1)
    View guideStep1;
    @BindView(R.id.guide_step2)
    View guideStep2;
    @BindView(R.id.guide_step3)
    View guideStep3;
    @BindView(R.id.guide_step4)
    View guideStep4;
    /**
     * Both fields are filled by appComponent.inject in initView, and initData and showHomeCard use
     * them, so injection has to happen first.
     */
    HomePresenter homePresenter;
    UserSessionImpl authHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_center;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        // The injected presenter must be copied into the base field and attached before any event
        // handler or showLoading uses it.
        presenter = homePresenter;
        presenter.attachView(this);
        titleBar.setTitle(R.string.auth_center).setLeftClickListener(finishListener);
        // An id-card event reloads the card with false, unlike the pull refresh, which passes
        // true.
        addDisposable(EventBus.getInstance().toObservable(IdCardAuthEvent.class).subscribe(new Action1<IdCardAuthEvent>() {
            @Override
            public void call(IdCardAuthEvent idCardAuthEvent) {
                onIdCardAuthEvent(idCardAuthEvent);
            }

            public void onIdCardAuthEvent(IdCardAuthEvent event) {
                presenter.loadHomeCard(false);
            }
        }));
        // AuthStateChangedEvent is observed on the main thread because the handler changes the loading
        // UI. Posting one from showHomeCard after a refresh lands here.
        addDisposable(EventBus.getInstance().toObservable(AuthStateChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<AuthStateChangedEvent>() {
                    @Override
                    public void call(AuthStateChangedEvent event) {
                        onAuthStateChanged(event);
                    }

                    public void onAuthStateChanged(AuthStateChangedEvent event) {
                        presenter.showCachedHomeCard();
                    }
                }));

        // A missing extra gives -1, so the guide appears only when the caller passes exactly 1.
        int guide_type = getIntent().getIntExtra("guide_type", -1);
        if (guide_type == 1) {
            //如果需要引导操作
            showGuideStep(1);
        }

        // Only a pull passes true, and showHomeCard posts AuthStateChangedEvent only when
        // fromRefresh is set.
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                //刷新认证信息
                presenter.loadHomeCard(true);
            }
        });
        //加载认证信息
        presenter.loadCurrentOrder();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent, or one without the extra, counts as a refresh request; only an explicit
        // false skips the reload.
        if (intent == null || intent.getBooleanExtra("refresh_auth_info", true)) {
            //刷新认证信息
            presenter.loadHomeCard(false);
        }
    }

    @OnClick({R.id.auth_idcard, R.id.auth_personinfo, R.id.auth_yys, R.id.auth_zfb,
            R.id.guide_view, R.id.guide_step1, R.id.guide_step2, R.id.guide_step3, R.id.guide_step4})
    public void onClick(View v) {
        // Guide taps move forward one step at a time: step 1 leads to 2, 2 to 3, 3 to 4, and 4 to
        // 0, which hides the overlay. A tap on the overlay background hides it at once.
        switch (v.getId()) {
            case R.id.auth_idcard:
                onAuthItemClick(1, authIdCard.getAuthState());
                break;
            case R.id.auth_personinfo:
                onAuthItemClick(2, authPersonInfo.getAuthState());
                break;
            case R.id.auth_yys:
                onAuthItemClick(3, authYys.getAuthState());
                break;
            case R.id.auth_zfb:
                onAuthItemClick(4, authZhifubao.getAuthState());
                break;
            case R.id.guide_view:
                guideView.setVisibility(View.GONE);
                break;
            case R.id.guide_step1:
                showGuideStep(2);
                break;
            case R.id.guide_step2:
                showGuideStep(3);
                break;
            case R.id.guide_step3:
                showGuideStep(4);
                break;
            case R.id.guide_step4:
                showGuideStep(0);
                break;
        }

    }

    /**
     * For types 1 to 3, states not named in a branch do nothing. Example: type 3 with state 3 only
     * shows the info dialog, and type 4 ignores the state and always opens the address screen.
     */
    public void onAuthItemClick(int authType, int authState) {
        Bundle bundle;
        switch (authType) {
            case 1:
                //实名认证
                if (authState == 2) {
                    bundle = new Bundle();
                    bundle.putString("id_auth_type", "auth_front");
                    // Only this branch of type 1 passes a bundle to the next page, and it uses
                    // request code 0.
                    PageNavigator.navigate(this, 17, bundle, 0, null);
                } else if (authState == 4 || authState == 1) {
                    // Request code 1001 is the one onActivityResult checks, so a 2001 result from
                    // this page reloads the card.
                    PageNavigator.navigate(this, 68, null, 1001, null);
                }
                break;
            case 2:
                //个人信息认证
                if (authState == 2) {
                    PageNavigator.navigate(this, 21, null, 0, null);
                } else if (authState == 4 || authState == 1) {
                    PageNavigator.navigate(this, 69, null, 0, null);
                }
                break;
            case 3:
                //运营商认证
                if (authState == 2) {
                    // The tip is formatted with the current user's mobile number, and the page
                    // opens only when the confirm button is tapped.
                    String yysPhoneTip = getResources().getString(R.string.yys_phone_tip, authHelper.getUser().getMobile());
                    showDialog(getString(R.string.prompt), yysPhoneTip, getString(R.string.ensure), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PageNavigator.navigate(AuthCenterActivity.this, 55, null, 0, null);
                        }
                    }, getString(R.string.cancel), null);

                } else if (authState == 3) {
                    showDialog(getString(R.string.prompt), getString(R.string.yys_authing_click_tip),
                            getString(R.string.ensure), null, null, null);
                } else if (authState == 4 || authState == 1) {
                    PageNavigator.navigate(this, 70, null, 0, null);

                }
                break;
            case 4:
                navigateTo(MyAddressActivity.class);
                break;

        }
    }

    @Override
    public void showHomeCard(HomeCardInfo homeCardInfo, boolean fromRefresh) {
        // Ends the refresh indicator on every result, whichever path started the load.
        pullToRefreshScrollView.onRefreshComplete();
        if (fromRefresh) {
            EventBus.getInstance().post(new AuthStateChangedEvent());
        }

        // The pending step is used below so that an item counts as set when no earlier step is
        // pending or its own state is not 2.
        int pendingAuth = authHelper.getPendingStep(homeCardInfo.certified);

        // The id-card item always gets true. Each later item gets true when pendingAuth reaches
        // its position or its own state is not 2. Example: pendingAuth 2 with yysData 2 gives
        // authYys false, since 2 < 3, while authPersonInfo gets true.
        authIdCard.setState(true, homeCardInfo.certified.idCard);
        authPersonInfo.setState(pendingAuth >= 2 || homeCardInfo.certified.userInfo != 2, homeCardInfo.certified.userInfo);
        authYys.setState(pendingAuth >= 3 || homeCardInfo.certified.yysData != 2, homeCardInfo.certified.yysData);
        authZhifubao.setState(pendingAuth >= 4 || homeCardInfo.certified.receiveAddress != 2, homeCardInfo.certified.receiveAddress);
        // The state service is started only while the helper reports a pending item.
        if (authHelper.hasPendingItem(null)) {
            AuthStateService.start(this);
        }
    }

    @Override
    public void showOrderDetail(OrderDetailResult orderDetailResult) {
        // Written to the static field, so it replaces the order for every instance and for any
        // later isAuthEditable call.
        authInfo = orderDetailResult;
    }

    /**
     * Step 0 hides the overlay and all steps, and 1 to 4 shows only that step. Any other value
     * shows the overlay with no step visible, because every step is hidden first.
     */
    public void showGuideStep(int step) {
        guideView.setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        guideStep1.setVisibility(View.GONE);
        guideStep2.setVisibility(View.GONE);
        guideStep3.setVisibility(View.GONE);
        guideStep4.setVisibility(View.GONE);
        switch (step) {
            case 1:
                guideStep1.setVisibility(View.VISIBLE);
                break;
            case 2:
                guideStep2.setVisibility(View.VISIBLE);
                break;
            case 3:
                guideStep3.setVisibility(View.VISIBLE);
                break;
            case 4:
                guideStep4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 with result 2001 reloads; any other result from that page leaves the
        // card as it is.
        super.onActivityResult(requestCode, resultCode, data);
        //如果是认证信息更新
        if (requestCode == 1001 && resultCode == 2001) {
            //刷新界面
            presenter.loadHomeCard(false);
        }
    }

    /**
     * Statuses 1, 2, 3, 4 and 8 fall through to false. Any other status, or no order loaded yet,
     * returns true.
     */
    public static boolean isAuthEditable() {
        if (authInfo != null) {
            switch (authInfo.status) {
                case 1:

                case 2:

                case 3:

                case 4:

                case 8:
                    return false;
                default:
                    break;
            }
        }
        return true;
    }
}

/*
 * Hosts three bottom tabs, each backed by one fragment, and reacts to login and logout events.
 * initData attaches the injected presenter, pairs tab buttons with fragments by index and shows
 * the first tab. It also starts a location request, refreshes home data when a user is already
 * logged in, and subscribes to the events. Tapping the second or third tab requires
 * LoginGuard.checkLogin to pass, while intents carrying main_jump_fragment switch tabs directly.
 * Fragments are added on their first selection and afterwards hidden and shown rather than
 * replaced, with currentFragment tracking the visible one.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.event.LoginEvent;
import com.sylavel.pdl.callback.LogoutEvent;
import com.sylavel.pdl.helper.LoginGuard;
import com.sylavel.pdl.helper.PromotionManager;
import com.sylavel.pdl.location.LocationHelper;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.MainContract;
import com.sylavel.pdl.mvp.presenter.HomeCardPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.ui.fragment.IndexFragment;
import com.sylavel.pdl.mvp.ui.fragment.PersonFragment;
import com.sylavel.pdl.mvp.ui.fragment.RentProcessFragment;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.mvp.view2.EmptyView;
import com.sylavel.pdl.mvp.view.base.BaseView;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.service.GetuiIntentService;
import com.sylavel.pdl.service.PushService;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.widget.TabButton;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainContract> implements EmptyView {
    /**
     * Set by appComponent.inject in initView; initData copies it into presenter, so it relies on
     * initView having run first.
     */
    HomeCardPresenter injectedPresenter;

    @BindView(R.id.tab1)
    TabButton tabButton1;
    @BindView(R.id.tab2)
    TabButton tabButton2;
    @BindView(R.id.tab3)
    TabButton tabButton3;
    UserSessionImpl userSession;

    private List<TabButton> tabButtons;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager = null;
    private Fragment currentFragment = null;
    /**
     * The three fragments are created with the activity and reused for its whole life; initTabs
     * lists them in tab order.
     */
    private IndexFragment indexFragment = new IndexFragment();
    private RentProcessFragment rentProcessFragment = new RentProcessFragment();
    private PersonFragment personFragment = new PersonFragment();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long lastBackPressTime = 0;
    private LocationHelper locationHelper;
    /**
     * Static, so it is shared across instances; LoginActivity copies it into its phone field when
     * it is not empty.
     */
    public static String savedPhone = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_layout;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        presenter = injectedPresenter;
        presenter.attachView((BaseView) this);
        fragmentManager = getSupportFragmentManager();
        initTabs();

        // Shows the first tab through the click handler, where tab1 needs no login check.
        onClick(tabButton1);

        locationHelper = new LocationHelper(null);
        locationHelper.requestLocation();

        if (userSession.isLoggedIn()) {
            refreshUserData();
        }
        registerEventListeners();
    }

    /**
     * 初始化事件
     */
    private void registerEventListeners() {
        addDisposable(EventBus.getInstance().toObservable(LogoutEvent.class).subscribe(new rx.functions.Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent event) {
                resetHomeState();
            }
        }));

        addDisposable(EventBus.getInstance().toObservable(LoginEvent.class).subscribe(new rx.functions.Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent event) {
                // A login refreshes the home data and makes the person tab reload its user info.
                refreshUserData();
                personFragment.refreshUserInfo(true);
            }
        }));
    }

    /**
     * Index i in tabButtons and in fragments must describe the same tab, since selectTab uses one
     * index for both lists.
     */
    private void initTabs() {

        tabButtons = new ArrayList<>();

        tabButtons.add(tabButton1);
        tabButtons.add(tabButton2);
        tabButtons.add(tabButton3);

        fragments = new ArrayList<>();
        fragments.add(indexFragment);
        fragments.add(rentProcessFragment);
        fragments.add(personFragment);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // Values 1 to 3 map to tab indices 0 to 2; the default -1 and any other value leave the
        // tab unchanged. Unlike a tap, this path does no login check.
        int jumpFragment = intent.getIntExtra("main_jump_fragment", -1);
        switch (jumpFragment) {
            case 1:
                selectTab(0);
                break;
            case 2:
                selectTab(1);
                break;
            case 3:
                selectTab(2);
                break;
        }
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                selectTab(0);
                break;
            case R.id.tab2:
                // The second and third tabs need a logged-in user; when checkLogin returns false
                // the current tab stays.
                if (LoginGuard.checkLogin(this, userSession)) {
                    selectTab(1);
                }
                break;
            case R.id.tab3:
                if (LoginGuard.checkLogin(this, userSession)) {
                    selectTab(2);
                }
                break;
        }
    }

    /**
     * Marks only the button at pos as selected, then shows the fragment at the same index; pos
     * must be 0 to 2.
     */
    public void selectTab(int pos) {
        for (int i = 0; i < tabButtons.size(); i++) {
            TabButton button = tabButtons.get(i);
            if (i == pos) {
                button.setSelected(true);
            } else {
                button.setSelected(false);
            }
        }
        switchFragment(fragments.get(pos), null);
    }

    private void switchFragment(Fragment myFragment, Bundle bundle) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // An already-added fragment is shown only if it is hidden, hiding the current one; for
        // example, going from tab 0 to an added, hidden tab 1 hides fragment 0 and shows fragment
        // 1. If it is already visible, no transaction is committed.
        if (myFragment.isAdded()) {
            if (myFragment.isHidden()) {
                transaction.hide(currentFragment);
                transaction.show(myFragment);
                transaction.commit();
            } else if (myFragment instanceof BaseFragment) {
            }
            currentFragment = myFragment;
        } else {
            // On the very first display currentFragment is null, so nothing is hidden; otherwise
            // the visible fragment is hidden before the new one is added to the container.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            myFragment.setArguments(bundle);
            transaction.add(R.id.fragmentContainer, myFragment);
            currentFragment = myFragment;
            transaction.commit();
        }
    }

    public void refreshUserData() {
        // Asks the presenter to refresh the home card, then to upload the fingerprint data with
        // this activity as context.
        presenter.refreshHomeCard();

        presenter.uploadFingerprint(this);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // A second press within 2000 ms finishes the activity. For example, presses at 10000 and
        // 11500 exit, while presses at 10000 and 12500 show the hint again and restart the window.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            lastBackPressTime = currentTimeMillis;
            showToast(R.string.tip_exit_twice, 0);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 注册 SDK 服务，启动个推
        PushManager.getInstance().initialize(getApplicationContext(), PushService.class);

        // 注册 IntentService
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GetuiIntentService.class);

    }

    /**
     * 清除用户状态并回到首页
     */
    public void resetHomeState() {
        // 清除 session
        ApiClient.getInstance().clearSession();

        // 重置活动数据
        PromotionManager.getInstance().reset();

        // 清除本地用户数据
        userSession.clearUser();

        // Once the session, promotion data and user are cleared, the home tab is shown, because
        // the other tabs need a login.
        selectTab(0);
    }
}

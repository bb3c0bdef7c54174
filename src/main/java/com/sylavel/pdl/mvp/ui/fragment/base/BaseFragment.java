/*
 * Base for presenter-backed fragments. onCreate builds a Dagger FragmentInjector and then calls
 * setupComponent so subclasses can inject themselves. onCreateView inflates the layout once, binds
 * views, starts the presenter and hooks the retry button. onResume and onPause report page start
 * and end to the statistics service. Teardown unbinds views when the view is destroyed, and
 * detaches the presenter and disposes collected subscriptions when the fragment is destroyed.
 */
package com.sylavel.pdl.mvp.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.di.component.DaggerFragmentComponent;
import com.sylavel.pdl.di.component.FragmentInjector;
import com.sylavel.pdl.di.module.FragmentModule;
import com.sylavel.pdl.mvp.base.Presenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.util.RxUtils;
import com.sylavel.pdl.widget.hjq.TitleBar;
import com.sylavel.pdl.widget.multiplestatus.MultipleStatusView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */
public abstract class BaseFragment<T extends Presenter> extends BaseSupportFragment {
    private View rootView;
    protected T presenter;
    private Unbinder unbinder;
    @BindView(R.id.main_multiplestatusview)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.title_bar)
    protected TitleBar titleBar;

    protected FragmentInjector fragmentInjector;

    private List<Subscription> subscriptions;

    protected BaseActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a BaseActivity: the fallback also casts to it, and the loading and
        // toast helpers call methods on it.
        if (activity != null && activity instanceof BaseActivity)
            this.activity = (BaseActivity) activity;
        else
            this.activity = (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The injector has to exist before setupComponent, because subclasses inject through
        // fragmentInjector there.
        fragmentInjector = DaggerFragmentComponent
                .builder()
                .contextProvider(((APP) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();

        setupComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated only once and is reused when the view is created again; it is
        // bound each time, because onDestroyView cleared the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //绑定到butterknife
        unbinder = ButterKnife.bind(this, rootView);

        // Runs on every view creation, so the presenter is started again whenever the view is
        // recreated.
        if (presenter != null)
            presenter.start();

        if (mMultipleStatusView != null) {
            mMultipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }

        // 给根View设置一个TAG
        rootView.setTag(R.id.fragment_tag, getClass().getSimpleName());
        return rootView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public void onLazyLoad(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The page title comes from the concrete class, so each subclass is tracked as its own
        // page. onPause closes the same page.
        StatService.onPageStart(activity, PageNavigator.getPageTitle(getClass()));
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(activity, PageNavigator.getPageTitle(getClass()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears the bound fields while the cached rootView stays alive. The next onCreateView
            // binds again.
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        // Subscriptions registered through addSubscription are disposed here. The list stays null
        // if nothing was added.
        RxUtils.dispose(subscriptions);
    }

    public abstract void setupComponent();

    /**
     * The list is created lazily on the first subscription.
     */
    public void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    public void hideLoading() {
        // Delegates to the host activity, which is set in onAttach, so these helpers only work
        // while the fragment is attached.
        activity.dismissDialog();
    }

    public void showLoading() {
        activity.showErrorMessage("");
    }

    public void showData(Object message) {
        activity.showShortToast(message);
    }

    /**
     * 重试加载数据
     */
    protected void onRetry() {

    }

    /**
     * 显示内容视图
     */
    protected void showContent() {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showContent();
        }
    }

    /**
     * 显示错误提示视图
     *
     * @param msg 错误提示信息
     */
    protected void showError(String msg) {
        if (mMultipleStatusView != null) {
            mMultipleStatusView.showError(msg);
        }
    }
}

/*
 * Base for presenters that keeps the attached view and every RxJava Subscription started through
 * addSubscription, so that detach can pass them all to RxUtils.dispose. attachView must run before
 * a subclass uses view.
 */
package com.sylavel.pdl.mvp.base;

import com.sylavel.pdl.mvp.view.base.BaseView;
import com.sylavel.pdl.util.RxUtils;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Presenter的基类，主要提供{@link BaseView}的注入，以及完成{@link Presenter}的生命周期管理
 */
public class BasePresenter<T extends BaseView> implements Presenter {

    protected T view;
    private List<Subscription> subscriptions;

    @Override public void start() {
    }

    @Override public void detach() {
        RxUtils.dispose(subscriptions);
    }

    @Override
    public void attachView(BaseView view) {
        this.view = (T)view;
    }

    public void addSubscription(Subscription subscription) {
        // The list is created on first use, so it stays null if nothing ever subscribes.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

}

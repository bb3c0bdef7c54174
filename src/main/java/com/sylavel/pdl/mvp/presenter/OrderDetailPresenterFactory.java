package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds OrderDetailPresenter from a provider for its order repository.
 */
public final class OrderDetailPresenterFactory implements a.a.a_2 {
    private final a.a_2<OrderDetailPresenter> membersInjector;
    private final javax.a.a_2<HomeOrderApiImpl> repositoryProvider;

    public OrderDetailPresenterFactory(
        a.a_2<OrderDetailPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        // Asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    public OrderDetailPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector, new OrderDetailPresenter(repositoryProvider.b()));
    }

    public static a.a.a_2<OrderDetailPresenter> create(
        a.a_2<OrderDetailPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        return new OrderDetailPresenterFactory(membersInjector, repositoryProvider);
    }
}

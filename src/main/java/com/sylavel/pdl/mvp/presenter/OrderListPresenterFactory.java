package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds OrderListPresenter from a provider for its order repository.
 */
public final class OrderListPresenterFactory implements a.a.a_2 {
    private final a.a_2<OrderListPresenter> membersInjector;
    private final javax.a.a_2<HomeOrderApiImpl> repositoryProvider;

    public OrderListPresenterFactory(
        a.a_2<OrderListPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        // Only checked when assertions are enabled; otherwise a null provider fails later in
        // newInstance.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Each call builds a new presenter with a new repository taken from the provider.
     */
    public OrderListPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector, new OrderListPresenter(repositoryProvider.b()));
    }

    public static a.a.a_2<OrderListPresenter> create(
        a.a_2<OrderListPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        return new OrderListPresenterFactory(membersInjector, repositoryProvider);
    }
}

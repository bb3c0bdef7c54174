/*
 * Builds a new OrderListPresenter on each get by passing the order API from its Provider to the
 * constructor and running the members injector on the result; create wraps the constructor.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

public final class OrderListPresenterFactory implements dagger.internal.Factory<OrderListPresenter> {
    private final dagger.MembersInjector<OrderListPresenter> membersInjector;
    private final javax.inject.Provider<HomeOrderApiImpl> repositoryProvider;

    public OrderListPresenterFactory(
        dagger.MembersInjector<OrderListPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Enforced only when JVM assertions are enabled; otherwise a null provider fails with a
        // NullPointerException at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OrderListPresenter get() {
        return newInstance();
    }

    public OrderListPresenter newInstance() {
        // The injector works on the instance in place, and the same object is returned.
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new OrderListPresenter(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<OrderListPresenter> create(
        dagger.MembersInjector<OrderListPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        return new OrderListPresenterFactory(membersInjector, repositoryProvider);
    }
}

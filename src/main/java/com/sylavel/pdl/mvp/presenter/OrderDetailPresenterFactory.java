/*
 * Builds a new OrderDetailPresenter on each get from the order API Provider, then runs the members
 * injector on it before returning it; create wraps the constructor.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

public final class OrderDetailPresenterFactory implements dagger.internal.Factory<OrderDetailPresenter> {
    private final dagger.MembersInjector<OrderDetailPresenter> membersInjector;
    private final javax.inject.Provider<HomeOrderApiImpl> repositoryProvider;

    public OrderDetailPresenterFactory(
        dagger.MembersInjector<OrderDetailPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Checked only when JVM assertions are enabled; otherwise a null provider throws a
        // NullPointerException at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        return newInstance();
    }

    public OrderDetailPresenter newInstance() {
        // injectMembers returns the same instance it was given, after injection.
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new OrderDetailPresenter(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<OrderDetailPresenter> create(
        dagger.MembersInjector<OrderDetailPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Same as calling the constructor.
        return new OrderDetailPresenterFactory(membersInjector, repositoryProvider);
    }
}

/*
 * Builds a new RepayPresenter on each get from the order API Provider and runs the members
 * injector on it before returning it; create wraps the constructor.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

public final class RepayPresenterFactory implements dagger.internal.Factory<RepayPresenter> {
    private final dagger.MembersInjector<RepayPresenter> membersInjector;
    private final javax.inject.Provider<HomeOrderApiImpl> repositoryProvider;

    public RepayPresenterFactory(
        dagger.MembersInjector<RepayPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Enforced only when JVM assertions are enabled; otherwise a null provider throws a
        // NullPointerException at the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RepayPresenter get() {
        return newInstance();
    }

    public RepayPresenter newInstance() {
        // injectMembers returns the very instance it injected.
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new RepayPresenter(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<RepayPresenter> create(
        dagger.MembersInjector<RepayPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Gives the same result as the public constructor.
        return new RepayPresenterFactory(membersInjector, repositoryProvider);
    }
}

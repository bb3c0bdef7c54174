package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds RepayPresenter from a provider for its order repository.
 */
public final class RepayPresenterFactory implements a.a.a_2 {
    private final a.a_2<RepayPresenter> membersInjector;
    private final javax.a.a_2<HomeOrderApiImpl> repositoryProvider;

    public RepayPresenterFactory(
        a.a_2<RepayPresenter> membersInjector,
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

    public RepayPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector, new RepayPresenter(repositoryProvider.b()));
    }

    public static a.a.a_2<RepayPresenter> create(
        a.a_2<RepayPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        return new RepayPresenterFactory(membersInjector, repositoryProvider);
    }
}

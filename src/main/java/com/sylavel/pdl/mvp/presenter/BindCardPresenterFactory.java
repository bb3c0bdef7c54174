package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds BindCardPresenter from a provider for its order repository.
 */
public final class BindCardPresenterFactory implements a.a.a_2 {
    private final a.a_2<BindCardPresenter> membersInjector;
    private final javax.a.a_2<HomeOrderApiImpl> repositoryProvider;

    public BindCardPresenterFactory(
        a.a_2<BindCardPresenter> membersInjector,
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

    public BindCardPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector, new BindCardPresenter(repositoryProvider.b()));
    }

    public static a.a.a_2<BindCardPresenter> create(
        a.a_2<BindCardPresenter> membersInjector,
        javax.a.a_2<HomeOrderApiImpl> repositoryProvider) {
        return new BindCardPresenterFactory(membersInjector, repositoryProvider);
    }
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds BindCardPresenter from a provider for its order repository.
 */
public final class BindCardPresenterFactory implements dagger.internal.Factory<BindCardPresenter> {
    private final dagger.MembersInjector<BindCardPresenter> membersInjector;
    private final javax.inject.Provider<HomeOrderApiImpl> repositoryProvider;

    public BindCardPresenterFactory(
        dagger.MembersInjector<BindCardPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BindCardPresenter get() {
        return newInstance();
    }

    public BindCardPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new BindCardPresenter(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<BindCardPresenter> create(
        dagger.MembersInjector<BindCardPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        return new BindCardPresenterFactory(membersInjector, repositoryProvider);
    }
}

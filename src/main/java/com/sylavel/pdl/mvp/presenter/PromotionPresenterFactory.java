package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds PromotionPresenter from a provider for its order repository.
 */
public final class PromotionPresenterFactory implements dagger.internal.Factory<PromotionPresenter> {
    private final dagger.MembersInjector<PromotionPresenter> membersInjector;
    private final javax.inject.Provider<HomeOrderApiImpl> repositoryProvider;

    public PromotionPresenterFactory(
        dagger.MembersInjector<PromotionPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        // Asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PromotionPresenter get() {
        return newInstance();
    }

    public PromotionPresenter newInstance() {
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector, new PromotionPresenter(repositoryProvider.get()));
    }

    public static dagger.internal.Factory<PromotionPresenter> create(
        dagger.MembersInjector<PromotionPresenter> membersInjector,
        javax.inject.Provider<HomeOrderApiImpl> repositoryProvider) {
        return new PromotionPresenterFactory(membersInjector, repositoryProvider);
    }
}

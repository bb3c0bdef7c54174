package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds CardPresenter from two providers, then applies the members injector.
 */
public final class CardPresenter_Factory implements Factory<CardPresenter> {
  private final MembersInjector<CardPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  private final Provider<UserSessionImpl> userStoreProvider;
  public CardPresenter_Factory(MembersInjector<CardPresenter> membersInjector, Provider<ApiDataModel> apiProvider, Provider<UserSessionImpl> userStoreProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public CardPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public CardPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new CardPresenter(apiProvider.get(), userStoreProvider.get()));
  }
  public static Factory<CardPresenter> create(MembersInjector<CardPresenter> membersInjector, Provider<ApiDataModel> apiProvider, Provider<UserSessionImpl> userStoreProvider) {
    return new CardPresenter_Factory(membersInjector, apiProvider, userStoreProvider);
  }
}

package com.sylavel.pdl.mvp.presenter.impl;

import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds AuthInfoPresenter from the API provider, then applies the members injector.
 */
public final class AuthInfoPresenterFactory implements Factory<AuthInfoPresenter> {
  private final MembersInjector<AuthInfoPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  public AuthInfoPresenterFactory(MembersInjector<AuthInfoPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public AuthInfoPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public AuthInfoPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new AuthInfoPresenter(apiProvider.get()));
  }
  public static Factory<AuthInfoPresenter> create(MembersInjector<AuthInfoPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    return new AuthInfoPresenterFactory(membersInjector, apiProvider);
  }
}

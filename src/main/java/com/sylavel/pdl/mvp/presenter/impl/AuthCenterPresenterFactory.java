package com.sylavel.pdl.mvp.presenter.impl;

import com.sylavel.pdl.mvp.presenter.HomePresenter;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds the auth center presenter (HomePresenter) from three providers, then applies the members injector.
 */
public final class AuthCenterPresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<ApiDataModel> userRepositoryProvider;
  private final Provider<UserSessionImpl> userCacheProvider;
  private final Provider<HomeOrderApiImpl> orderRepositoryProvider;
  public AuthCenterPresenterFactory(MembersInjector<HomePresenter> membersInjector, Provider<ApiDataModel> userRepositoryProvider, Provider<UserSessionImpl> userCacheProvider, Provider<HomeOrderApiImpl> orderRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userCacheProvider != null;
    this.userCacheProvider = userCacheProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }
  @Override
  public HomePresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public HomePresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new HomePresenter(userRepositoryProvider.get(), userCacheProvider.get(), orderRepositoryProvider.get()));
  }
  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<ApiDataModel> userRepositoryProvider, Provider<UserSessionImpl> userCacheProvider, Provider<HomeOrderApiImpl> orderRepositoryProvider) {
    return new AuthCenterPresenterFactory(membersInjector, userRepositoryProvider, userCacheProvider, orderRepositoryProvider);
  }
}

/*
 * Dagger factory for LoginPresenter, combining a member injector with providers for the API model
 * and the user session.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final dagger.MembersInjector<LoginPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  private final javax.inject.Provider<UserSessionImpl> userStoreProvider;
  public LoginPresenterFactory(dagger.MembersInjector<LoginPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    // Assertions are checked only when enabled at run time; without them null arguments are
    // accepted and fail in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public LoginPresenter get() {
    return newInstance();
  }
  /**
   * Each call builds a separate presenter from fresh provider values and applies member injection
   * before returning it.
   */
  public LoginPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new LoginPresenter(apiProvider.get(), userStoreProvider.get()));
  }
  /**
   * Static helper equivalent to the constructor.
   */
  public static dagger.internal.Factory<LoginPresenter> create(dagger.MembersInjector<LoginPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    return new LoginPresenterFactory(membersInjector, apiProvider, userStoreProvider);
  }
}

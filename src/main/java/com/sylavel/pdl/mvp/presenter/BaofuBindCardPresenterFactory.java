/*
 * Dagger factory that builds a BaofuBindCardPresenter from an API model provider and a user
 * session provider, then runs member injection on it.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class BaofuBindCardPresenterFactory implements dagger.internal.Factory<BaofuBindCardPresenter> {
  private final dagger.MembersInjector<BaofuBindCardPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  private final javax.inject.Provider<UserSessionImpl> userStoreProvider;
  public BaofuBindCardPresenterFactory(dagger.MembersInjector<BaofuBindCardPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    // Java assertions only run when enabled, so with them off a null argument is stored silently
    // and fails later in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public BaofuBindCardPresenter get() {
    return newInstance();
  }
  /**
   * Makes a new presenter on every call, asking each provider for a value at that moment; member
   * injection runs after the constructor.
   */
  public BaofuBindCardPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BaofuBindCardPresenter(apiProvider.get(), userStoreProvider.get()));
  }
  public static dagger.internal.Factory<BaofuBindCardPresenter> create(dagger.MembersInjector<BaofuBindCardPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    return new BaofuBindCardPresenterFactory(membersInjector, apiProvider, userStoreProvider);
  }
}

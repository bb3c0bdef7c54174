/*
 * Dagger factory that creates a FaceCertifyPresenter from providers for the API model and the user
 * session, injecting members into each new instance.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class FaceCertifyPresenterFactory implements dagger.internal.Factory<FaceCertifyPresenter> {
  private final dagger.MembersInjector<FaceCertifyPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  private final javax.inject.Provider<UserSessionImpl> userStoreProvider;
  public FaceCertifyPresenterFactory(dagger.MembersInjector<FaceCertifyPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    // Checked only when assertions are enabled at run time; otherwise a null provider is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public FaceCertifyPresenter get() {
    return newInstance();
  }
  /**
   * No caching here: every get() returns a separate presenter built from the providers' current
   * values, with member injection applied after construction.
   */
  public FaceCertifyPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new FaceCertifyPresenter(apiProvider.get(), userStoreProvider.get()));
  }
  public static dagger.internal.Factory<FaceCertifyPresenter> create(dagger.MembersInjector<FaceCertifyPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    return new FaceCertifyPresenterFactory(membersInjector, apiProvider, userStoreProvider);
  }
}

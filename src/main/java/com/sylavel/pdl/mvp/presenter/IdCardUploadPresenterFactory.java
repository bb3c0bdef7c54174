/*
 * Dagger factory that builds an IdCardUploadPresenter from an API model provider and applies
 * member injection.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

public final class IdCardUploadPresenterFactory implements dagger.internal.Factory<IdCardUploadPresenter> {
  private final dagger.MembersInjector<IdCardUploadPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  public IdCardUploadPresenterFactory(dagger.MembersInjector<IdCardUploadPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider) {
    // Active only with assertions enabled; otherwise a null argument is stored and fails when
    // newInstance runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public IdCardUploadPresenter get() {
    return newInstance();
  }
  /**
   * A new presenter is built on every call from the provider's current value; nothing is cached
   * between calls.
   */
  public IdCardUploadPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new IdCardUploadPresenter(apiProvider.get()));
  }
  public static dagger.internal.Factory<IdCardUploadPresenter> create(dagger.MembersInjector<IdCardUploadPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider) {
    return new IdCardUploadPresenterFactory(membersInjector, apiProvider);
  }
}

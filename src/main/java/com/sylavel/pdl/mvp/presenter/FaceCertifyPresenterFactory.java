package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

/**
 * Builds FaceCertifyPresenter from two providers, then applies the members injector.
 */
public final class FaceCertifyPresenterFactory implements a.a.a_2 {
  private final a.a_2<FaceCertifyPresenter> membersInjector;
  private final javax.a.a_2<ApiDataModel> apiProvider;
  private final javax.a.a_2<UserSessionImpl> userStoreProvider;
  public FaceCertifyPresenterFactory(a.a_2<FaceCertifyPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public Object b() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call, asking both providers for values.
   */
  public FaceCertifyPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new FaceCertifyPresenter(apiProvider.b(), userStoreProvider.b()));
  }
  public static a.a.a_2<FaceCertifyPresenter> create(a.a_2<FaceCertifyPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    return new FaceCertifyPresenterFactory(membersInjector, apiProvider, userStoreProvider);
  }
}

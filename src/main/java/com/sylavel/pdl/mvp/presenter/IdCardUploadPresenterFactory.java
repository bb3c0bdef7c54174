package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

/**
 * Builds IdCardUploadPresenter from the API provider, then applies the members injector.
 */
public final class IdCardUploadPresenterFactory implements a.a.a_2 {
  private final a.a_2<IdCardUploadPresenter> membersInjector;
  private final javax.a.a_2<ApiDataModel> apiProvider;
  public IdCardUploadPresenterFactory(a.a_2<IdCardUploadPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public Object b() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public IdCardUploadPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new IdCardUploadPresenter(apiProvider.b()));
  }
  public static a.a.a_2<IdCardUploadPresenter> create(a.a_2<IdCardUploadPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider) {
    return new IdCardUploadPresenterFactory(membersInjector, apiProvider);
  }
}

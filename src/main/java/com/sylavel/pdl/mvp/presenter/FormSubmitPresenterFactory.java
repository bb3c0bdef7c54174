package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds FormSubmitPresenter from the home API provider, then applies the members injector.
 */
public final class FormSubmitPresenterFactory implements a.a.a_2 {
  private final a.a_2<FormSubmitPresenter> membersInjector;
  private final javax.a.a_2<HomeOrderApiImpl> homeApiProvider;
  public FormSubmitPresenterFactory(a.a_2<FormSubmitPresenter> membersInjector, javax.a.a_2<HomeOrderApiImpl> homeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }
  @Override
  public Object b() {
    return newInstance();
  }
  /**
   * A new presenter is created on every call; the provider is asked for a value each time.
   */
  public FormSubmitPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new FormSubmitPresenter(homeApiProvider.b()));
  }
  public static a.a.a_2<FormSubmitPresenter> create(a.a_2<FormSubmitPresenter> membersInjector, javax.a.a_2<HomeOrderApiImpl> homeApiProvider) {
    return new FormSubmitPresenterFactory(membersInjector, homeApiProvider);
  }
}

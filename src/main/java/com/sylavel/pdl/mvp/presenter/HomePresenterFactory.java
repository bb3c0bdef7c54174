package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds HomePresenter2 from the home API provider, then applies the members injector.
 */
public final class HomePresenterFactory implements a.a.a_2 {
  private final a.a_2<HomePresenter2> membersInjector;
  private final javax.a.a_2<HomeOrderApiImpl> homeApiProvider;
  public HomePresenterFactory(a.a_2<HomePresenter2> membersInjector, javax.a.a_2<HomeOrderApiImpl> homeApiProvider) {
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
   * Returns a new presenter on every call.
   */
  public HomePresenter2 newInstance() {
    return a.a.b_2.a(membersInjector, new HomePresenter2(homeApiProvider.b()));
  }
  public static a.a.a_2<HomePresenter2> create(a.a_2<HomePresenter2> membersInjector, javax.a.a_2<HomeOrderApiImpl> homeApiProvider) {
    return new HomePresenterFactory(membersInjector, homeApiProvider);
  }
}

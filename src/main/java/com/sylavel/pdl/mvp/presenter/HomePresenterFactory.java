package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds HomePresenter2 from the home API provider, then applies the members injector.
 */
public final class HomePresenterFactory implements dagger.internal.Factory<HomePresenter2> {
  private final dagger.MembersInjector<HomePresenter2> membersInjector;
  private final javax.inject.Provider<HomeOrderApiImpl> homeApiProvider;
  public HomePresenterFactory(dagger.MembersInjector<HomePresenter2> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }
  @Override
  public HomePresenter2 get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public HomePresenter2 newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new HomePresenter2(homeApiProvider.get()));
  }
  public static dagger.internal.Factory<HomePresenter2> create(dagger.MembersInjector<HomePresenter2> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    return new HomePresenterFactory(membersInjector, homeApiProvider);
  }
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

/**
 * Builds HomeContentPresenter from the home API provider, then applies the members injector.
 */
public final class HomeContentPresenterFactory implements dagger.internal.Factory<HomeContentPresenter> {
  private final dagger.MembersInjector<HomeContentPresenter> membersInjector;
  private final javax.inject.Provider<HomeOrderApiImpl> homeApiProvider;
  public HomeContentPresenterFactory(dagger.MembersInjector<HomeContentPresenter> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }
  @Override
  public HomeContentPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public HomeContentPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new HomeContentPresenter(homeApiProvider.get()));
  }
  public static dagger.internal.Factory<HomeContentPresenter> create(dagger.MembersInjector<HomeContentPresenter> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    return new HomeContentPresenterFactory(membersInjector, homeApiProvider);
  }
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds YysUrlPresenter from the API provider, then applies the members injector.
 */
public final class YysUrlPresenter_Factory implements Factory<YysUrlPresenter> {
  private final MembersInjector<YysUrlPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  public YysUrlPresenter_Factory(MembersInjector<YysUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public YysUrlPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public YysUrlPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new YysUrlPresenter(apiProvider.get()));
  }
  public static Factory<YysUrlPresenter> create(MembersInjector<YysUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    return new YysUrlPresenter_Factory(membersInjector, apiProvider);
  }
}

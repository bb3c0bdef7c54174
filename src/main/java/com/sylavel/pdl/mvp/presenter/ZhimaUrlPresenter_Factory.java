package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds ZhimaUrlPresenter from the API provider, then applies the members injector.
 */
public final class ZhimaUrlPresenter_Factory implements Factory<ZhimaUrlPresenter> {
  private final MembersInjector<ZhimaUrlPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  public ZhimaUrlPresenter_Factory(MembersInjector<ZhimaUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public ZhimaUrlPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public ZhimaUrlPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new ZhimaUrlPresenter(apiProvider.get()));
  }
  public static Factory<ZhimaUrlPresenter> create(MembersInjector<ZhimaUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    return new ZhimaUrlPresenter_Factory(membersInjector, apiProvider);
  }
}

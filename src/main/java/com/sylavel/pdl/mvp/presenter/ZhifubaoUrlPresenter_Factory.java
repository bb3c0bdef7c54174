package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds ZhifubaoUrlPresenter from the API provider, then applies the members injector.
 */
public final class ZhifubaoUrlPresenter_Factory implements Factory<ZhifubaoUrlPresenter> {
  private final MembersInjector<ZhifubaoUrlPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  public ZhifubaoUrlPresenter_Factory(MembersInjector<ZhifubaoUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public ZhifubaoUrlPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public ZhifubaoUrlPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new ZhifubaoUrlPresenter(apiProvider.get()));
  }
  public static Factory<ZhifubaoUrlPresenter> create(MembersInjector<ZhifubaoUrlPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    return new ZhifubaoUrlPresenter_Factory(membersInjector, apiProvider);
  }
}

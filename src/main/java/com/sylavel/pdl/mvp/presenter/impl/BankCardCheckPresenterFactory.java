package com.sylavel.pdl.mvp.presenter.impl;

import com.sylavel.pdl.mvp.presenter.BankCardCheckPresenter;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds BankCardCheckPresenter from the API provider, then applies the members injector.
 */
public final class BankCardCheckPresenterFactory implements Factory<BankCardCheckPresenter> {
  private final MembersInjector<BankCardCheckPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  public BankCardCheckPresenterFactory(MembersInjector<BankCardCheckPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }
  @Override
  public BankCardCheckPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public BankCardCheckPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new BankCardCheckPresenter(apiProvider.get()));
  }
  public static Factory<BankCardCheckPresenter> create(MembersInjector<BankCardCheckPresenter> membersInjector, Provider<ApiDataModel> apiProvider) {
    return new BankCardCheckPresenterFactory(membersInjector, apiProvider);
  }
}

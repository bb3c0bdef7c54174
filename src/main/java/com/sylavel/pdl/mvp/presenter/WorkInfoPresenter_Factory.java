package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Builds WorkInfoPresenter from two providers, then applies the members injector.
 */
public final class WorkInfoPresenter_Factory implements Factory<WorkInfoPresenter> {
  private final MembersInjector<WorkInfoPresenter> membersInjector;
  private final Provider<ApiDataModel> apiProvider;
  private final Provider<ContactLoader> contactLoaderProvider;
  public WorkInfoPresenter_Factory(MembersInjector<WorkInfoPresenter> membersInjector, Provider<ApiDataModel> apiProvider, Provider<ContactLoader> contactLoaderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contactLoaderProvider != null;
    this.contactLoaderProvider = contactLoaderProvider;
  }
  @Override
  public WorkInfoPresenter get() {
    return newInstance();
  }
  /**
   * Returns a new presenter on every call.
   */
  public WorkInfoPresenter newInstance() {
    return MembersInjectors.injectMembers(membersInjector, new WorkInfoPresenter(apiProvider.get(), contactLoaderProvider.get()));
  }
  public static Factory<WorkInfoPresenter> create(MembersInjector<WorkInfoPresenter> membersInjector, Provider<ApiDataModel> apiProvider, Provider<ContactLoader> contactLoaderProvider) {
    return new WorkInfoPresenter_Factory(membersInjector, apiProvider, contactLoaderProvider);
  }
}

/*
 * Dagger factory for FormSubmitPresenter, built from a member injector and a provider of the order
 * API implementation.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;

public final class FormSubmitPresenterFactory implements dagger.internal.Factory<FormSubmitPresenter> {
  private final dagger.MembersInjector<FormSubmitPresenter> membersInjector;
  private final javax.inject.Provider<HomeOrderApiImpl> homeApiProvider;
  public FormSubmitPresenterFactory(dagger.MembersInjector<FormSubmitPresenter> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    // Enforced only when assertions are enabled; with them off a null here surfaces later as a
    // failure in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert homeApiProvider != null;
    this.homeApiProvider = homeApiProvider;
  }
  @Override
  public FormSubmitPresenter get() {
    return newInstance();
  }
  /**
   * Every call creates a new presenter from the provider's current value and applies member
   * injection to it before returning.
   */
  public FormSubmitPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new FormSubmitPresenter(homeApiProvider.get()));
  }
  public static dagger.internal.Factory<FormSubmitPresenter> create(dagger.MembersInjector<FormSubmitPresenter> membersInjector, javax.inject.Provider<HomeOrderApiImpl> homeApiProvider) {
    return new FormSubmitPresenterFactory(membersInjector, homeApiProvider);
  }
}

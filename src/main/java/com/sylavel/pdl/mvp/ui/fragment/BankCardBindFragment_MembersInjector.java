/*
 * Injects the userSession and presenterImpl fields of a BankCardBindFragment from two providers.
 * Callers build it with create or the constructor, then call injectMembers for each fragment
 * instance. Each call asks both providers for a value, so whether fragments share objects depends
 * on how those providers are scoped.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.CardPresenter;

import javax.inject.Provider;

public final class BankCardBindFragment_MembersInjector
    implements MembersInjector<BankCardBindFragment> {
  private final Provider<UserSessionImpl> userSessionProvider;
  private final Provider<CardPresenter> presenterProvider;

  public BankCardBindFragment_MembersInjector(
      Provider<UserSessionImpl> userSessionProvider,
      Provider<CardPresenter> presenterProvider) {
    // These asserts check only when assertions are enabled. Otherwise a null provider shows up
    // later, as a NullPointerException inside injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankCardBindFragment> create(
      Provider<UserSessionImpl> userSessionProvider,
      Provider<CardPresenter> presenterProvider) {
    return new BankCardBindFragment_MembersInjector(userSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BankCardBindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userSession = userSessionProvider.get();
    instance.presenterImpl = presenterProvider.get();
  }
}

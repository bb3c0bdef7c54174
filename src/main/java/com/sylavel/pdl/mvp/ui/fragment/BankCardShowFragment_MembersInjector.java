/*
 * Fills the userSession field of a BankCardShowFragment from one provider. create wraps the
 * constructor, and injectMembers assigns the field on each call, throwing NullPointerException for
 * a null fragment.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import javax.inject.Provider;

public final class BankCardShowFragment_MembersInjector
    implements MembersInjector<BankCardShowFragment> {
  private final Provider<UserSessionImpl> userSessionProvider;

  public BankCardShowFragment_MembersInjector(
      Provider<UserSessionImpl> userSessionProvider) {
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<BankCardShowFragment> create(
      Provider<UserSessionImpl> userSessionProvider) {
    return new BankCardShowFragment_MembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(BankCardShowFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call does a fresh get(), so injecting the same fragment again replaces its session
    // reference with whatever the provider returns now.
    instance.userSession = userSessionProvider.get();
  }
}

/*
 * Fills the authManager field of an IdentityBackInfoActivity with a UserSessionImpl taken from the
 * provider given at construction.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import javax.inject.Provider;

public final class IdentityBackInfoActivityInjector implements MembersInjector<IdentityBackInfoActivity> {
  private final Provider<UserSessionImpl> modelProvider;

  public IdentityBackInfoActivityInjector(Provider<UserSessionImpl> modelProvider) {
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<IdentityBackInfoActivity> create(Provider<UserSessionImpl> modelProvider) {
        return new IdentityBackInfoActivityInjector(modelProvider);
    }

  @Override
  public void injectMembers(IdentityBackInfoActivity instance) {
    // A null activity throws before the provider is called, so the provider is never consulted for
    // a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.authManager = modelProvider.get();

  }
}

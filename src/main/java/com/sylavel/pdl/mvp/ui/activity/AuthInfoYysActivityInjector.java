/*
 * Gives an AuthInfoYysActivity its userInfoManager field from a single UserSessionImpl provider,
 * stored at construction and queried on each injectMembers call.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import javax.inject.Provider;

public final class AuthInfoYysActivityInjector implements MembersInjector<AuthInfoYysActivity> {
  private final Provider<UserSessionImpl> modelProvider;

  public AuthInfoYysActivityInjector(Provider<UserSessionImpl> modelProvider) {
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<AuthInfoYysActivity> create(Provider<UserSessionImpl> modelProvider) {
        return new AuthInfoYysActivityInjector(modelProvider);
    }

  @Override
  public void injectMembers(AuthInfoYysActivity instance) {
    // Passing null throws NullPointerException before the provider is touched, so no object is
    // requested for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.userInfoManager = modelProvider.get();

  }
}

/*
 * Sets the authInfoPresenter and userInfoManager fields of an AuthInfoIdCardActivity, implementing
 * Dagger's MembersInjector. The two providers are captured once at construction, and every
 * injectMembers call asks each provider for an object.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;

import javax.inject.Provider;

public final class AuthInfoIdCardActivityInjector implements MembersInjector<AuthInfoIdCardActivity> {
  private final Provider<AuthInfoPresenter> presenterProvider;
  private final Provider<UserSessionImpl> modelProvider;

  public AuthInfoIdCardActivityInjector(Provider<AuthInfoPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<AuthInfoIdCardActivity> create(Provider<AuthInfoPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
        return new AuthInfoIdCardActivityInjector(presenterProvider, modelProvider);
    }

  @Override
  public void injectMembers(AuthInfoIdCardActivity instance) {
    // A null target is rejected before any provider is consulted. Whether repeated calls yield
    // fresh objects or shared ones depends on how the providers are scoped, not on this class.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.authInfoPresenter = presenterProvider.get();

    instance.userInfoManager = modelProvider.get();

  }
}

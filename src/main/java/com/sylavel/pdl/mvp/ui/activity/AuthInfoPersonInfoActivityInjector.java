/*
 * Injects an AuthInfoPersonInfoActivity with an AuthInfoPresenter in authInfoPresenter and a
 * UserSessionImpl in userInfoManager. This is the same pair of types and field names that the
 * ID-card screen's injector fills.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;

import javax.inject.Provider;

public final class AuthInfoPersonInfoActivityInjector implements MembersInjector<AuthInfoPersonInfoActivity> {
  private final Provider<AuthInfoPresenter> presenterProvider;
  private final Provider<UserSessionImpl> modelProvider;

  public AuthInfoPersonInfoActivityInjector(Provider<AuthInfoPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
    // These asserts run only with assertions enabled. Without them, a null provider is caught
    // later, when injectMembers calls get() on it and throws NullPointerException.
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<AuthInfoPersonInfoActivity> create(Provider<AuthInfoPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
        return new AuthInfoPersonInfoActivityInjector(presenterProvider, modelProvider);
    }

  @Override
  public void injectMembers(AuthInfoPersonInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The presenter is fetched before the session object, and each call to injectMembers fetches
    // both again.
    instance.authInfoPresenter = presenterProvider.get();

    instance.userInfoManager = modelProvider.get();

  }
}

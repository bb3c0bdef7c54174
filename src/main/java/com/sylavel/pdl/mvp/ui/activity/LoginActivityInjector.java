/*
 * Sets injectedPresenter on a LoginActivity from one LoginPresenter provider, held from
 * construction and read on each injectMembers call.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivityInjector(Provider<LoginPresenter> presenterProvider) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityInjector(presenterProvider);
    }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null targets fail fast with NullPointerException, before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.injectedPresenter = presenterProvider.get();

  }
}

/*
 * Fills the homePresenter and authHelper fields of an AuthCenterActivity from two providers,
 * implementing Dagger's MembersInjector. The constructor or create stores the providers, and each
 * injectMembers call later pulls one object from each.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.HomePresenter;

import javax.inject.Provider;

public final class AuthCenterActivityInjector implements MembersInjector<AuthCenterActivity> {
  private final Provider<HomePresenter> presenterProvider;
  private final Provider<UserSessionImpl> modelProvider;

  public AuthCenterActivityInjector(Provider<HomePresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException on the first injectMembers call, when get() is invoked on
    // it.
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<AuthCenterActivity> create(Provider<HomePresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
        return new AuthCenterActivityInjector(presenterProvider, modelProvider);
    }

  @Override
  public void injectMembers(AuthCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.homePresenter = presenterProvider.get();

    instance.authHelper = modelProvider.get();

  }
}

/*
 * Injects a MainActivity with a UserSessionImpl in userSession and a HomeCardPresenter in
 * injectedPresenter. Both create and the constructor take the session provider first, matching the
 * order in which injectMembers assigns the fields.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.HomeCardPresenter;

import javax.inject.Provider;

public final class MainActivityInjector implements MembersInjector<MainActivity> {
  private final Provider<UserSessionImpl> modelProvider;
  private final Provider<HomeCardPresenter> presenterProvider;

  public MainActivityInjector(Provider<UserSessionImpl> modelProvider, Provider<HomeCardPresenter> presenterProvider) {
    // The asserts check only with assertions enabled. A null provider otherwise shows up as a
    // NullPointerException when injectMembers calls get() on it.
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<MainActivity> create(Provider<UserSessionImpl> modelProvider, Provider<HomeCardPresenter> presenterProvider) {
        return new MainActivityInjector(modelProvider, presenterProvider);
    }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.userSession = modelProvider.get();

    instance.injectedPresenter = presenterProvider.get();

  }
}

/*
 * Injects a YysAuthActivity with its URL presenter and the user session, which goes into the field
 * userManager; both come from providers passed at construction. Every injectMembers call asks each
 * provider again, so injecting the same activity twice can replace the fields with new objects
 * when the providers are unscoped. A null activity triggers a NullPointerException first.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.YysUrlPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class YysAuthActivityInjector
    implements MembersInjector<YysAuthActivity> {
  private final Provider<YysUrlPresenter> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public YysAuthActivityInjector(
      Provider<YysUrlPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<YysAuthActivity> create(
      Provider<YysUrlPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new YysAuthActivityInjector(
        presenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(YysAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.yysAuthPresenter = presenterProvider.get();
    instance.userManager = appManagerProvider.get();
  }
}

/*
 * Injects a PromotionWebActivity's presenter and its user session, which goes into the field
 * userManager, from two providers given to the constructor or to the create factory. A null
 * activity is rejected with a NullPointerException before any field is set.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.PromotionPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PromotionWebActivityInjector
    implements MembersInjector<PromotionWebActivity> {
  private final Provider<PromotionPresenter> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public PromotionWebActivityInjector(
      Provider<PromotionPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PromotionWebActivity> create(
      Provider<PromotionPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new PromotionWebActivityInjector(
        presenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(PromotionWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.promotionPresenter = presenterProvider.get();
    // userManager is filled from the UserSessionImpl provider, so it holds whatever session object
    // that provider returns on this call.
    instance.userManager = appManagerProvider.get();
  }
}

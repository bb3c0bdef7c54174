/*
 * Gives an IdentityLiveShowActivity its facePresenter, a FaceCertifyPresenter pulled from the
 * provider captured at construction, whenever injectMembers runs.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.FaceCertifyPresenter;

import javax.inject.Provider;

public final class IdentityLiveShowActivityInjector implements MembersInjector<IdentityLiveShowActivity> {
  private final Provider<FaceCertifyPresenter> presenterProvider;

  public IdentityLiveShowActivityInjector(Provider<FaceCertifyPresenter> presenterProvider) {
    // This is checked only when assertions are enabled. Otherwise a null provider fails on the
    // first injectMembers call with a NullPointerException.
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<IdentityLiveShowActivity> create(Provider<FaceCertifyPresenter> presenterProvider) {
        return new IdentityLiveShowActivityInjector(presenterProvider);
    }

  @Override
  public void injectMembers(IdentityLiveShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.facePresenter = presenterProvider.get();

  }
}

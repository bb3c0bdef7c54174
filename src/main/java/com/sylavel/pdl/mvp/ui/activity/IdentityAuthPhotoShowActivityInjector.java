/*
 * Sets uploadPresenter on an IdentityAuthPhotoShowActivity from one IdCardUploadPresenter
 * provider, stored once and queried on each injectMembers call.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.IdCardUploadPresenter;

import javax.inject.Provider;

public final class IdentityAuthPhotoShowActivityInjector implements MembersInjector<IdentityAuthPhotoShowActivity> {
  private final Provider<IdCardUploadPresenter> presenterProvider;

  public IdentityAuthPhotoShowActivityInjector(Provider<IdCardUploadPresenter> presenterProvider) {
    // With assertions disabled this check is skipped, and a null provider surfaces later as a
    // NullPointerException from get() in injectMembers.
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<IdentityAuthPhotoShowActivity> create(Provider<IdCardUploadPresenter> presenterProvider) {
        return new IdentityAuthPhotoShowActivityInjector(presenterProvider);
    }

  @Override
  public void injectMembers(IdentityAuthPhotoShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.uploadPresenter = presenterProvider.get();

  }
}

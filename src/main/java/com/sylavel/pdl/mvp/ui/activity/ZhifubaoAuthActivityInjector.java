/*
 * Sets the single presenter field of a ZhifubaoAuthActivity from a provider, following Dagger's
 * MembersInjector contract, with create as a static shorthand for the constructor.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.presenter.ZhifubaoUrlPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZhifubaoAuthActivityInjector
    implements MembersInjector<ZhifubaoAuthActivity> {
  private final Provider<ZhifubaoUrlPresenter> presenterProvider;

  public ZhifubaoAuthActivityInjector(Provider<ZhifubaoUrlPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZhifubaoAuthActivity> create(
      Provider<ZhifubaoUrlPresenter> presenterProvider) {
    return new ZhifubaoAuthActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZhifubaoAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This runs only after the null check, so a null activity never reaches the provider.
    instance.zhifubaoAuthPresenter = presenterProvider.get();
  }
}

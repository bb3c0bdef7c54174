/*
 * Gives a ZmxyAuthActivity its ZhimaUrlPresenter, taken from the provider on every injectMembers
 * call; create is a static shorthand for the constructor.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.presenter.ZhimaUrlPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZmxyAuthActivityInjector
    implements MembersInjector<ZmxyAuthActivity> {
  private final Provider<ZhimaUrlPresenter> presenterProvider;

  public ZmxyAuthActivityInjector(Provider<ZhimaUrlPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZmxyAuthActivity> create(
      Provider<ZhimaUrlPresenter> presenterProvider) {
    return new ZmxyAuthActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ZmxyAuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With assertions off, a null provider passes the constructor and fails only here.
    instance.zhimaUrlPresenter = presenterProvider.get();
  }
}

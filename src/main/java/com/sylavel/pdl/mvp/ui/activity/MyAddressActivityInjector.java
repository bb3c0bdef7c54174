/*
 * Sets the address presenter on a MyAddressActivity through Dagger's MembersInjector contract,
 * using the provider given at construction or through create.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.presenter.ReceiveAddressPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyAddressActivityInjector
    implements MembersInjector<MyAddressActivity> {
  private final Provider<ReceiveAddressPresenter> presenterProvider;

  public MyAddressActivityInjector(Provider<ReceiveAddressPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAddressActivity> create(Provider<ReceiveAddressPresenter> presenterProvider) {
    return new MyAddressActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes its own get() call, so the provider's scope decides whether repeated
    // injections share one presenter.
    instance.addressPresenter = presenterProvider.get();
  }
}

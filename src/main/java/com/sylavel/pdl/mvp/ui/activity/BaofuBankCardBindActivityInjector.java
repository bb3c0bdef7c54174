/*
 * Sets the bindPresenter field of a BaofuBankCardBindActivity from one BaofuBindCardPresenter
 * provider, held from construction and queried once per injectMembers call.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.BaofuBindCardPresenter;

import javax.inject.Provider;

public final class BaofuBankCardBindActivityInjector implements MembersInjector<BaofuBankCardBindActivity> {
  private final Provider<BaofuBindCardPresenter> presenterProvider;

  public BaofuBankCardBindActivityInjector(Provider<BaofuBindCardPresenter> presenterProvider) {
    // This is checked only with assertions on. A null provider would otherwise go unnoticed until
    // injectMembers calls get() on it and throws NullPointerException.
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<BaofuBankCardBindActivity> create(Provider<BaofuBindCardPresenter> presenterProvider) {
        return new BaofuBankCardBindActivityInjector(presenterProvider);
    }

  @Override
  public void injectMembers(BaofuBankCardBindActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.bindPresenter = presenterProvider.get();

  }
}

/*
 * Gives a BorrowRecordActivity its borrowAdapter and recordPresenter from two providers, a
 * BorrowAdapter provider and an OrderListPresenter provider, implementing Dagger's
 * MembersInjector.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.OrderListPresenter;
import com.sylavel.pdl.mvp.ui.adapter.BorrowAdapter;

import javax.inject.Provider;

public final class BorrowRecordActivityInjector implements MembersInjector<BorrowRecordActivity> {
  private final Provider<BorrowAdapter> adapterProvider;
  private final Provider<OrderListPresenter> presenterProvider;

  public BorrowRecordActivityInjector(Provider<BorrowAdapter> adapterProvider, Provider<OrderListPresenter> presenterProvider) {
    assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<BorrowRecordActivity> create(Provider<BorrowAdapter> adapterProvider, Provider<OrderListPresenter> presenterProvider) {
        return new BorrowRecordActivityInjector(adapterProvider, presenterProvider);
    }

  @Override
  public void injectMembers(BorrowRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The adapter is assigned before the presenter. Each injectMembers call asks both providers
    // again, so injecting the same activity twice replaces both fields with whatever the providers
    // return at that time.
    instance.borrowAdapter = adapterProvider.get();

    instance.recordPresenter = presenterProvider.get();

  }
}

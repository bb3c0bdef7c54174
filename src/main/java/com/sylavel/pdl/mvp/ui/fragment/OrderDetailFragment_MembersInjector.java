/*
 * Supplies the orderDetailPresenter of an OrderDetailFragment from a provider. create or the
 * constructor stores the provider, and each injectMembers call assigns a newly requested
 * presenter.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.OrderDetailPresenter;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector
    implements MembersInjector<OrderDetailFragment> {
  private final Provider<OrderDetailPresenter> presenterProvider;

  public OrderDetailFragment_MembersInjector(
      Provider<OrderDetailPresenter> presenterProvider) {
    // This check runs only with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new OrderDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // Throwing before the provider is asked means a null target never triggers the creation of a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orderDetailPresenter = presenterProvider.get();
  }
}

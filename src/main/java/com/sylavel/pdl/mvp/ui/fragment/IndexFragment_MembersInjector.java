/*
 * The constructor stores two providers, create wraps that constructor, and injectMembers copies
 * one value from each provider into an IndexFragment. The fragment must be injected before it
 * touches goodsAdapter or presenterImpl, because nothing else here sets those fields.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.presenter.HomeContentPresenter;
import com.sylavel.pdl.mvp.ui.adapter.HomeGoodsAdapter;

import javax.inject.Provider;

/**
 * Fills IndexFragment's adapter and HomeContentPresenter fields from providers.
 */
public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<HomeGoodsAdapter> homeGoodsAdapterProvider;
  private final Provider<HomeContentPresenter> presenterProvider;

  public IndexFragment_MembersInjector(
      Provider<HomeGoodsAdapter> homeGoodsAdapterProvider,
      Provider<HomeContentPresenter> presenterProvider) {
    assert homeGoodsAdapterProvider != null;
    this.homeGoodsAdapterProvider = homeGoodsAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<HomeGoodsAdapter> homeGoodsAdapterProvider,
      Provider<HomeContentPresenter> presenterProvider) {
    return new IndexFragment_MembersInjector(homeGoodsAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // A null target is rejected before either provider is queried, so no adapter or presenter is
    // requested for a fragment that could not receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goodsAdapter = homeGoodsAdapterProvider.get();
    instance.presenterImpl = presenterProvider.get();
  }
}

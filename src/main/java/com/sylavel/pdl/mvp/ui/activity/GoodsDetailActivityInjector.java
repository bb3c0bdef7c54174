/*
 * Injects a GoodsDetailActivity with a FormSubmitPresenter in goodsPresenterImpl and a
 * UserSessionImpl in userInfoManager. The constructor captures both providers, and injectMembers
 * pulls one object from each on every call.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.FormSubmitPresenter;

import javax.inject.Provider;

public final class GoodsDetailActivityInjector implements MembersInjector<GoodsDetailActivity> {
  private final Provider<FormSubmitPresenter> presenterProvider;
  private final Provider<UserSessionImpl> modelProvider;

  public GoodsDetailActivityInjector(Provider<FormSubmitPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

  public static MembersInjector<GoodsDetailActivity> create(Provider<FormSubmitPresenter> presenterProvider, Provider<UserSessionImpl> modelProvider) {
        return new GoodsDetailActivityInjector(presenterProvider, modelProvider);
    }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    // Rejecting null first means no provider is asked for an object. Each later call fetches anew,
    // so the results follow the providers' scoping.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.goodsPresenterImpl = presenterProvider.get();

    instance.userInfoManager = modelProvider.get();

  }
}

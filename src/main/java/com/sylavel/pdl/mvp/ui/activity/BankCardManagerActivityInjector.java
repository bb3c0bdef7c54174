/*
 * Fills a BankCardManagerActivity with a UserSessionImpl in cardModel and a BankCardCheckPresenter
 * in cardPresenter. Both create and the constructor take the providers session first, and
 * injectMembers assigns the fields in that same order.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.BankCardCheckPresenter;

import javax.inject.Provider;

public final class BankCardManagerActivityInjector implements MembersInjector<BankCardManagerActivity> {
  private final Provider<UserSessionImpl> modelProvider;
  private final Provider<BankCardCheckPresenter> presenterProvider;

  public BankCardManagerActivityInjector(Provider<UserSessionImpl> modelProvider, Provider<BankCardCheckPresenter> presenterProvider) {
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

  public static MembersInjector<BankCardManagerActivity> create(Provider<UserSessionImpl> modelProvider, Provider<BankCardCheckPresenter> presenterProvider) {
        return new BankCardManagerActivityInjector(modelProvider, presenterProvider);
    }

  @Override
  public void injectMembers(BankCardManagerActivity instance) {
    // A null activity is refused with NullPointerException. Otherwise each field receives whatever
    // its provider returns, fresh or shared according to that provider's scope.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.cardModel = modelProvider.get();

    instance.cardPresenter = presenterProvider.get();

  }
}

/*
 * Injects a RepaymentActivity with its repay presenter and a UserSessionImpl, asking the two
 * constructor providers again on each injectMembers call. A null activity throws
 * NullPointerException and leaves nothing assigned.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.RepayPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RepaymentActivityInjector
    implements MembersInjector<RepaymentActivity> {
  private final Provider<RepayPresenter> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public RepaymentActivityInjector(
      Provider<RepayPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<RepaymentActivity> create(
      Provider<RepayPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new RepaymentActivityInjector(
        presenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(RepaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repayPresenter = presenterProvider.get();
    // repaymentModel is filled from the UserSessionImpl provider, the same session source the
    // other activity injectors here draw on.
    instance.repaymentModel = appManagerProvider.get();
  }
}

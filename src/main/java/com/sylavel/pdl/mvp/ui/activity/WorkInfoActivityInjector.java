/*
 * Injects a WorkInfoActivity with one radio-grid adapter, its presenter and the user session.
 * Among the injectors here, only this one takes the adapter provider first in both the constructor
 * and create. Because the three provider types differ, arguments passed in the wrong order fail to
 * compile and are never silently swapped.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.WorkInfoPresenter;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WorkInfoActivityInjector
    implements MembersInjector<WorkInfoActivity> {
  private final Provider<RadioGrideAdapter> adapterProvider;

  private final Provider<WorkInfoPresenter> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public WorkInfoActivityInjector(
      Provider<RadioGrideAdapter> adapterProvider,
      Provider<WorkInfoPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WorkInfoActivity> create(
      Provider<RadioGrideAdapter> adapterProvider,
      Provider<WorkInfoPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new WorkInfoActivityInjector(
        adapterProvider, presenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WorkInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.incomeAdapter = adapterProvider.get();
    instance.workInfoPresenter = presenterProvider.get();
    // The UserSessionImpl from this provider is stored in flowModeChecker, so that field holds the
    // session object under a different name.
    instance.flowModeChecker = appManagerProvider.get();
  }
}

/*
 * Populates an EmergencyContactActivity with its presenter, an ApiDataModel, two relation adapters
 * and a UserSessionImpl from four providers kept since construction. injectMembers rejects a null
 * activity, then draws from the providers in the order they are declared.
 */
package com.sylavel.pdl.mvp.ui.activity;

import dagger.MembersInjector;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.EmergencyContactPresenter;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;

import javax.inject.Provider;

public final class EmergencyContactActivityInjector implements MembersInjector<EmergencyContactActivity> {
  private final Provider<EmergencyContactPresenter> presenterProvider;
  private final Provider<ApiDataModel> modelProvider;
  private final Provider<RadioGrideAdapter> adapterProvider;
  private final Provider<UserSessionImpl> sessionProvider;

  /**
   * The asserts check only with assertions enabled. A missing provider otherwise fails as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public EmergencyContactActivityInjector(Provider<EmergencyContactPresenter> presenterProvider, Provider<ApiDataModel> modelProvider, Provider<RadioGrideAdapter> adapterProvider, Provider<UserSessionImpl> sessionProvider) {
    assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    assert modelProvider != null;
        this.modelProvider = modelProvider;
    assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
    assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

  public static MembersInjector<EmergencyContactActivity> create(Provider<EmergencyContactPresenter> presenterProvider, Provider<ApiDataModel> modelProvider, Provider<RadioGrideAdapter> adapterProvider, Provider<UserSessionImpl> sessionProvider) {
        return new EmergencyContactActivityInjector(presenterProvider, modelProvider, adapterProvider, sessionProvider);
    }

  @Override
  public void injectMembers(EmergencyContactActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.emergencyPresenter = presenterProvider.get();

    instance.contactModel = modelProvider.get();

    // relation1Adapter and relation2Adapter come from two separate get() calls on the same
    // provider. Whether they end up as distinct adapters or one shared instance depends on that
    // provider's scoping, which this class does not control.
    instance.relation1Adapter = adapterProvider.get();

    instance.relation2Adapter = adapterProvider.get();

    // sessionProvider is the session, separate from the ApiDataModel in modelProvider.
    instance.userInfoManager = sessionProvider.get();

  }
}

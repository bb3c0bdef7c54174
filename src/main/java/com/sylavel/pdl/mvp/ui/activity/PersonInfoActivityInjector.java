/*
 * Fills a PersonInfoActivity's presenter, user session model and three radio-grid adapters from
 * providers held since construction. injectMembers must run before the activity uses these fields,
 * and it rejects a null activity with a NullPointerException before it assigns anything.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.PersonInfoPresenter;
import com.sylavel.pdl.mvp.ui.adapter.RadioGrideAdapter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PersonInfoActivityInjector
    implements MembersInjector<PersonInfoActivity> {
  private final Provider<PersonInfoPresenter> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  private final Provider<RadioGrideAdapter> adapterProvider;

  public PersonInfoActivityInjector(
      Provider<PersonInfoPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider,
      Provider<RadioGrideAdapter> adapterProvider) {
    // These asserts check only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PersonInfoActivity> create(
      Provider<PersonInfoPresenter> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider,
      Provider<RadioGrideAdapter> adapterProvider) {
    return new PersonInfoActivityInjector(
        presenterProvider, appManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.personInfoPresenter = presenterProvider.get();
    instance.model = appManagerProvider.get();
    // The three adapter fields each make their own get() call on the same provider, so they are
    // distinct objects unless that provider is scoped to return one shared instance.
    instance.residenceTimeAdapter = adapterProvider.get();
    instance.degreeAdapter = adapterProvider.get();
    instance.maritalAdapter = adapterProvider.get();

  }
}

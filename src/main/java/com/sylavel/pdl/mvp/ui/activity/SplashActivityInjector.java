package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills three fields of a SplashActivity; the provider names do not match their types, so go by
 * the declared types.
 */
public final class SplashActivityInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<HomeOrderApiImpl> modelProvider;

  private final Provider<KeyValueStoreImpl> presenterProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public SplashActivityInjector(
      Provider<HomeOrderApiImpl> modelProvider,
      Provider<KeyValueStoreImpl> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    // Asserts only run when assertions are on; otherwise a null provider fails later, at get().
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<HomeOrderApiImpl> modelProvider,
      Provider<KeyValueStoreImpl> presenterProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new SplashActivityInjector(
        modelProvider, presenterProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null target throws before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields take model and session types despite their presenter names; the activity must
    // declare them with those types.
    instance.startPresenter = modelProvider.get();
    instance.sessionPresenter = presenterProvider.get();
    instance.versionPresenter = appManagerProvider.get();
  }
}

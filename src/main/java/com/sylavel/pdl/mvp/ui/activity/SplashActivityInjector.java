/*
 * Supplies a SplashActivity with an order API, a key-value store and the user session, each
 * fetched from its own provider when injectMembers runs. The providers are fixed at construction,
 * either directly or through the static create factory, and a null activity is refused with a
 * NullPointerException.
 */
package com.sylavel.pdl.mvp.ui.activity;

import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills the three model fields of a SplashActivity.
 */
public final class SplashActivityInjector
    implements MembersInjector<SplashActivity> {
  private final Provider<HomeOrderApiImpl> modelProvider;

  private final Provider<KeyValueStoreImpl> storeProvider;

  private final Provider<UserSessionImpl> appManagerProvider;

  public SplashActivityInjector(
      Provider<HomeOrderApiImpl> modelProvider,
      Provider<KeyValueStoreImpl> storeProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    // Each assert is checked only with Java assertions enabled; without them a null provider is
    // kept and surfaces as a NullPointerException inside injectMembers.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert appManagerProvider != null;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<HomeOrderApiImpl> modelProvider,
      Provider<KeyValueStoreImpl> storeProvider,
      Provider<UserSessionImpl> appManagerProvider) {
    return new SplashActivityInjector(
        modelProvider, storeProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if a provider's get() throws, the fields after it stay
    // unassigned.
    instance.homeOrderApi = modelProvider.get();
    instance.keyValueStore = storeProvider.get();
    instance.userSession = appManagerProvider.get();
  }
}

/*
 * Dagger members injector for GetuiIntentService. It sets the service's package-visible
 * userRepository field from the provider it holds. create() is a static factory that only wraps
 * the constructor.
 */
package com.sylavel.pdl.service;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetuiIntentServiceMembersInjector
    implements MembersInjector<GetuiIntentService> {
  private final Provider<UserSessionImpl> userRepositoryProvider;

  public GetuiIntentServiceMembersInjector(
      Provider<UserSessionImpl> userRepositoryProvider) {
    // Enforced only when Java assertions are on; without them a null provider surfaces as a
    // failure in injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GetuiIntentService> create(
      Provider<UserSessionImpl> userRepositoryProvider) {
    return
        new GetuiIntentServiceMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(GetuiIntentService instance) {
    if (instance == null) {
      // A null target fails fast with an explicit message instead of on the field assignment.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fetches from the provider on each call, so the binding decides whether services share one
    // repository instance.
    instance.userRepository = userRepositoryProvider.get();
  }
}

/*
 * Dagger members injector for AuthStateService. It sets the service's package-visible
 * userRepository field from the provider it was built with. create() is a static factory around
 * the constructor.
 */
package com.sylavel.pdl.service;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AuthStateServiceMembersInjector
    implements MembersInjector<AuthStateService> {
  private final Provider<UserSessionImpl> userRepositoryProvider;

  public AuthStateServiceMembersInjector(
      Provider<UserSessionImpl> userRepositoryProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AuthStateService> create(
      Provider<UserSessionImpl> userRepositoryProvider) {
    return
        new AuthStateServiceMembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthStateService instance) {
    if (instance == null) {
      // Rejects a null target at once instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every injection; whether each service gets a new or shared repository
    // depends on the provider's binding.
    instance.userRepository = userRepositoryProvider.get();
  }
}

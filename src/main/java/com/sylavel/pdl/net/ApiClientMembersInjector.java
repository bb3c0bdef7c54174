package com.sylavel.pdl.net;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets ApiClient.userSession; ApiClient calls this from its constructor through the application
 * component.
 */
public final class ApiClientMembersInjector implements MembersInjector<ApiClient> {
  private final Provider<UserSessionImpl> userSessionProvider;

  public ApiClientMembersInjector(Provider<UserSessionImpl> userSessionProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<ApiClient> create(Provider<UserSessionImpl> userSessionProvider) {
    return new ApiClientMembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(ApiClient instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on each call. ApiClient's interceptor relies on this field
    // being set.
    instance.userSession = userSessionProvider.get();
  }
}

package com.sylavel.pdl.statistics;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets UploadBiService.userSession; UploadBiService calls this from its constructor through the
 * application component.
 */
public final class UploadBiServiceMembersInjector implements MembersInjector<UploadBiService> {
  private final Provider<UserSessionImpl> userSessionProvider;

  public UploadBiServiceMembersInjector(Provider<UserSessionImpl> userSessionProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails at
    // injectMembers.
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<UploadBiService> create(Provider<UserSessionImpl> userSessionProvider) {
    return new UploadBiServiceMembersInjector(userSessionProvider);
  }

  @Override
  public void injectMembers(UploadBiService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called from UploadBiService's constructor, so the field is set before any intent is handled.
    instance.userSession = userSessionProvider.get();
  }
}

/*
 * Provides the user session object by calling PresenterModule.providePresenter on every get.
 * Nothing is cached here, so each call yields whatever UserSessionImpl.getInstance returns. A null
 * result is rejected by checkNotNull.
 */
package com.sylavel.pdl.di.module;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterFactory implements Factory<UserSessionImpl> {
  private final PresenterModule module;

  public PresenterFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UserSessionImpl get() {
    return Preconditions.<UserSessionImpl>checkNotNull(
      module.providePresenter(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSessionImpl> create(PresenterModule module) {
    return new PresenterFactory(module);
  }
}

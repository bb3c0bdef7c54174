/*
 * Provides the key-value store by calling PresenterModule.provideRepository on every get. Because
 * nothing is cached, each call returns what KeyValueStoreImpl.getInstance gives. A null result
 * makes checkNotNull throw with the given message.
 */
package com.sylavel.pdl.di.module;

import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<KeyValueStoreImpl> {
  private final PresenterModule module;

  public RepositoryFactory(PresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KeyValueStoreImpl get() {
    return Preconditions.<KeyValueStoreImpl>checkNotNull(
      module.provideRepository(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KeyValueStoreImpl> create(PresenterModule module) {
    return new RepositoryFactory(module);
  }
}

/*
 * Provides the application context obtained from an ApplicationModule, not the APP object itself.
 * Each get call asks the module again, and a null result makes checkNotNull throw with the given
 * message.
 */
package com.sylavel.pdl.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.<Context>checkNotNull(
      module.getContext(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationContextFactory(module);
  }
}

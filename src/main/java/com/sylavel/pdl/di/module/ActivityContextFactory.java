/*
 * Provides the Context held by an ActivityModule, which is the wrapped activity itself. Every get
 * call asks the module again. A null from the module makes checkNotNull throw with the given
 * message.
 */
package com.sylavel.pdl.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.<Context>checkNotNull(
      module.getContext(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}

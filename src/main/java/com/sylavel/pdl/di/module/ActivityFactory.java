/*
 * Provides the Activity held by an ActivityModule. It is the same object that
 * ActivityContextFactory returns as a Context. Each get reads it from the module again and rejects
 * null through checkNotNull.
 */
package com.sylavel.pdl.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.<Activity>checkNotNull(
      module.getActivity(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}

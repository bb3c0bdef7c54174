/*
 * Provides the host activity of the fragment held by a FragmentModule. Before the fragment is
 * attached that activity is null, so get throws through checkNotNull instead of returning it.
 */
package com.sylavel.pdl.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.<Activity>checkNotNull(
      module.getActivity(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }
}

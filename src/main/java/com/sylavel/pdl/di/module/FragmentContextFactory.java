/*
 * Provides the fragment's host activity typed as a Context. It is read from the module on each get
 * call, so it follows the attachment state of the fragment at that moment.
 */
package com.sylavel.pdl.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentContextFactory(FragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.<Context>checkNotNull(
      module.getContext(),
      "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }
}

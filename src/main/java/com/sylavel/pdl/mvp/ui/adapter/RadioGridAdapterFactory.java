/*
 * Supplies RadioGrideAdapter instances to Dagger. Each get() call builds a fresh adapter with its
 * no-argument constructor, then runs the held members injector on it, so every caller receives a
 * new, already-injected adapter rather than a shared one.
 */
package com.sylavel.pdl.mvp.ui.adapter;

public final class RadioGridAdapterFactory
  implements dagger.internal.Factory<RadioGrideAdapter>
{
  private final dagger.MembersInjector<RadioGrideAdapter> membersInjector;

  @Override
  public RadioGrideAdapter get()
  {
    return createAdapter();
  }

  public RadioGridAdapterFactory(dagger.MembersInjector<RadioGrideAdapter> membersInjector)
  {
    // This check runs only when JVM assertions are enabled; otherwise a null injector is stored
    // and only fails later, inside createAdapter.
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
  }
  
  public static dagger.internal.Factory<RadioGrideAdapter> create(dagger.MembersInjector<RadioGrideAdapter> membersInjector)
  {
    return new RadioGridAdapterFactory(membersInjector);
  }
  
  // Builds a new adapter and injects its members
  public RadioGrideAdapter createAdapter()
  {
    return dagger.internal.MembersInjectors.injectMembers(this.membersInjector, new RadioGrideAdapter());
  }
}

package com.sylavel.pdl.mvp.ui.adapter;

/**
 * Factory that hands out a fresh RadioGrideAdapter on each request; the injector passed in is kept
 * and applied to every new instance.
 */
public final class RadioGridAdapterFactory
  implements a.a.a_2
{
  private final a.a_2<RadioGrideAdapter> adapterProvider;

  @Override
  public Object b()
  {
    return createAdapter();
  }

  public RadioGridAdapterFactory(a.a_2<RadioGrideAdapter> paramMembersInjector)
  {
    // Only checked when assertions are enabled, so a null injector can otherwise slip through and
    // fail later in createAdapter.
    assert (paramMembersInjector != null);
    this.adapterProvider = paramMembersInjector;
  }
  
  public static a.a.a_2<RadioGrideAdapter> create(a.a_2<RadioGrideAdapter> paramMembersInjector)
  {
    return new RadioGridAdapterFactory(paramMembersInjector);
  }
  
  // Builds a new adapter and injects its members
  public RadioGrideAdapter createAdapter()
  {
    return a.a.b_2.a(this.adapterProvider, new RadioGrideAdapter());
  }
}

package com.sylavel.pdl.server;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerAdapterFactory implements Factory {
  private final MembersInjector<ServerAdapter> adapterProvider;

  @Override
  public Object get() {
    return createAdapter();
  }

  public ServerAdapterFactory(MembersInjector<ServerAdapter> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }


  public ServerAdapter createAdapter() {
    // A new adapter is built on every get(), with members injected before it is returned.
    return   MembersInjectors
        .injectMembers(
        this.adapterProvider, new ServerAdapter());
  }

  public static Factory<ServerAdapter> create(MembersInjector<ServerAdapter> adapterProvider) {
    return new ServerAdapterFactory(adapterProvider);
  }
}

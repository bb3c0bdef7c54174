/*
 * Dagger factory for ServerAdapter. Each get call builds a new adapter and runs the member
 * injector on it before returning it.
 */
package com.sylavel.pdl.server;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerAdapterFactory implements Factory {
  private final MembersInjector<ServerAdapter> membersInjector;

  @Override
  public Object get() {
    return createAdapter();
  }

  public ServerAdapterFactory(MembersInjector<ServerAdapter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }


  /**
   * A new instance on every call, so callers never share an adapter through this factory.
   */
  public ServerAdapter createAdapter() {
    return   MembersInjectors
        .injectMembers(
        this.membersInjector, new ServerAdapter());
  }

  public static Factory<ServerAdapter> create(MembersInjector<ServerAdapter> membersInjector) {
    return new ServerAdapterFactory(membersInjector);
  }
}

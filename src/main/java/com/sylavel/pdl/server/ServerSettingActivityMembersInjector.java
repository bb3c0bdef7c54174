/*
 * Dagger member injector that copies a ServerAdapter from its provider into
 * ServerSettingActivity.adapter.
 */
package com.sylavel.pdl.server;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerSettingActivityMembersInjector implements MembersInjector<ServerSettingActivity> {
  private final Provider<ServerAdapter> adapterProvider;

  public ServerSettingActivityMembersInjector(Provider<ServerAdapter> adapterProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ServerSettingActivity> create(Provider<ServerAdapter> adapterProvider) {
    return new ServerSettingActivityMembersInjector(adapterProvider);
  }

  @Override
  public void injectMembers(ServerSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null activity is rejected above. Each call takes a fresh value from the provider.
    instance.adapter = this.adapterProvider.get();
  }
}

package com.sylavel.pdl.mvp.model.impl;

import dagger.internal.Factory;

/**
 * Single enum constant, so one factory is shared, but each get() builds a new SystemService.
 */
public enum SystemServiceFactory implements Factory<SystemService> {
  INSTANCE;

  @Override
  public SystemService get() {
    return createService();
  }

  public SystemService createService() {
    return new SystemService();
  }

  /**
   * Always returns INSTANCE.
   */
  public static Factory<SystemService> getInstance() {
    return INSTANCE;
  }
}

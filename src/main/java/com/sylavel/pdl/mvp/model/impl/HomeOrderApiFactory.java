package com.sylavel.pdl.mvp.model.impl;

import dagger.internal.Factory;

/**
 * Enum singleton factory. Each get() returns a new HomeOrderApiImpl.
 */
public enum HomeOrderApiFactory implements Factory<HomeOrderApiImpl>{
  INSTANCE;

  @Override
  public HomeOrderApiImpl get() {
    return createHomeOrderApi();
  }

  public HomeOrderApiImpl createHomeOrderApi() {
    return new HomeOrderApiImpl();
  }

  /**
   * Always returns INSTANCE.
   */
  public static Factory<HomeOrderApiImpl> getInstance() {
    return INSTANCE;
  }
}

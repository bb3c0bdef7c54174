package com.sylavel.pdl.mvp.model.impl;

import dagger.internal.Factory;

/**
 * Enum singleton factory. Each get() returns a new ApiDataModel.
 */
public enum ApiDataModelFactory implements Factory<ApiDataModel>{
  INSTANCE;

  @Override
  public ApiDataModel get() {
    return createApiDataModel();
  }

  public ApiDataModel createApiDataModel() {
    return new ApiDataModel();
  }

  /**
   * Always returns INSTANCE.
   */
  public static Factory<ApiDataModel> getInstance() {
    return INSTANCE;
  }
}

/*
 * Dagger factory that builds a new ReceiveAddressPresenter on every get call. It passes the
 * presenter a repository from the provider, then runs the members injector on it.
 */
package com.sylavel.pdl.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;

/**
 * This factory creates instances of {@link ReceiveAddressPresenter} and ensures that any {@link Inject} fields
 * within ReceiveAddressPresenter are injected.
 */
public final class ReceiveAddressPresenterFactory implements Factory<ReceiveAddressPresenter> {
  private final MembersInjector<ReceiveAddressPresenter> lazyPresenter;

  private final javax.inject.Provider<ApiDataModel> repositoryProvider;

  public ReceiveAddressPresenterFactory(
      MembersInjector<ReceiveAddressPresenter> lazyPresenter,
      javax.inject.Provider<ApiDataModel> repositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored unchecked.
    assert lazyPresenter != null;
    this.lazyPresenter = lazyPresenter;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiveAddressPresenter get() {
    return createPresenter();
  }

  /**
   * Order matters here: the presenter is first constructed with repositoryProvider.get(), then
   * handed to injectMembers, which returns that same instance.
   */
  public ReceiveAddressPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        lazyPresenter, new ReceiveAddressPresenter(repositoryProvider.get()));
  }

  public static Factory<ReceiveAddressPresenter> create(
      MembersInjector<ReceiveAddressPresenter> lazyPresenter, javax.inject.Provider<ApiDataModel> repositoryProvider) {
    return new ReceiveAddressPresenterFactory(lazyPresenter, repositoryProvider);
  }
}

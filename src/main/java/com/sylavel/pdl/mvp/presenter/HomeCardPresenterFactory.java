/*
 * Dagger factory for HomeCardPresenter. It keeps a member injector plus providers for the API
 * model, contact loader, key-value store and user session, and turns them into a new presenter
 * each time get() is called.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class HomeCardPresenterFactory implements dagger.internal.Factory<HomeCardPresenter> {
  private final dagger.MembersInjector<HomeCardPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  private final javax.inject.Provider<ContactLoader> contactModuleProvider;
  private final javax.inject.Provider<KeyValueStoreImpl> preferenceModuleProvider;
  private final javax.inject.Provider<UserSessionImpl> userStoreProvider;
  public HomeCardPresenterFactory(dagger.MembersInjector<HomeCardPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<ContactLoader> contactModuleProvider, javax.inject.Provider<KeyValueStoreImpl> preferenceModuleProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    // Each assertion runs only when assertions are enabled in the JVM; with them disabled, null
    // arguments are accepted here and fail on first use.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert contactModuleProvider != null;
    this.contactModuleProvider = contactModuleProvider;
    assert preferenceModuleProvider != null;
    this.preferenceModuleProvider = preferenceModuleProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public HomeCardPresenter get() {
    return newInstance();
  }
  public HomeCardPresenter newInstance() {
    // Provider values are pulled in constructor parameter order (api, contacts, key-value store,
    // user session); member injection then runs on the new object, which is returned uncached.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new HomeCardPresenter(apiProvider.get(), contactModuleProvider.get(), preferenceModuleProvider.get(), userStoreProvider.get()));
  }
  /**
   * Static entry point that simply calls the constructor with the same injector and providers.
   */
  public static dagger.internal.Factory<HomeCardPresenter> create(dagger.MembersInjector<HomeCardPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<ContactLoader> contactModuleProvider, javax.inject.Provider<KeyValueStoreImpl> preferenceModuleProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider) {
    return new HomeCardPresenterFactory(membersInjector, apiProvider, contactModuleProvider, preferenceModuleProvider, userStoreProvider);
  }
}

/*
 * Dagger factory for EmergencyContactPresenter. It holds a member injector and three providers,
 * for the API model, the user session and the contact loader, and combines them into a new
 * presenter on demand.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class EmergencyContactPresenterFactory implements dagger.internal.Factory<EmergencyContactPresenter> {
  private final dagger.MembersInjector<EmergencyContactPresenter> membersInjector;
  private final javax.inject.Provider<ApiDataModel> apiProvider;
  private final javax.inject.Provider<UserSessionImpl> userStoreProvider;
  private final javax.inject.Provider<ContactLoader> contactStoreProvider;
  public EmergencyContactPresenterFactory(dagger.MembersInjector<EmergencyContactPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider, javax.inject.Provider<ContactLoader> contactStoreProvider) {
    // These assertions take effect only when the JVM runs with assertions enabled; otherwise null
    // arguments are kept and fail in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert contactStoreProvider != null;
    this.contactStoreProvider = contactStoreProvider;
  }
  @Override
  public EmergencyContactPresenter get() {
    return newInstance();
  }
  /**
   * Each call constructs a fresh presenter, fetching provider values in constructor order (api,
   * user session, contact loader), and applies member injection to the new object before returning
   * it.
   */
  public EmergencyContactPresenter newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new EmergencyContactPresenter(apiProvider.get(), userStoreProvider.get(), contactStoreProvider.get()));
  }
  /**
   * Static shortcut equal to calling the constructor.
   */
  public static dagger.internal.Factory<EmergencyContactPresenter> create(dagger.MembersInjector<EmergencyContactPresenter> membersInjector, javax.inject.Provider<ApiDataModel> apiProvider, javax.inject.Provider<UserSessionImpl> userStoreProvider, javax.inject.Provider<ContactLoader> contactStoreProvider) {
    return new EmergencyContactPresenterFactory(membersInjector, apiProvider, userStoreProvider, contactStoreProvider);
  }
}

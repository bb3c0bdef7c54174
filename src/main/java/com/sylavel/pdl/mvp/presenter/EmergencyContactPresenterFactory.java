package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

/**
 * Creates EmergencyContactPresenter from three providers and runs the members injector on the new
 * instance.
 */
public final class EmergencyContactPresenterFactory implements a.a.a_2 {
  private final a.a_2<EmergencyContactPresenter> membersInjector;
  private final javax.a.a_2<ApiDataModel> apiProvider;
  private final javax.a.a_2<UserSessionImpl> userStoreProvider;
  private final javax.a.a_2<ContactLoader> contactStoreProvider;
  public EmergencyContactPresenterFactory(a.a_2<EmergencyContactPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider, javax.a.a_2<ContactLoader> contactStoreProvider) {
    // These assertions only take effect when assertions are enabled; without them a null provider
    // fails later, in newInstance.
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
  public Object b() {
    return newInstance();
  }
  /**
   * Each call asks all three providers for values, in constructor order, and returns a new
   * presenter.
   */
  public EmergencyContactPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new EmergencyContactPresenter(apiProvider.b(), userStoreProvider.b(), contactStoreProvider.b()));
  }
  public static a.a.a_2<EmergencyContactPresenter> create(a.a_2<EmergencyContactPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider, javax.a.a_2<ContactLoader> contactStoreProvider) {
    return new EmergencyContactPresenterFactory(membersInjector, apiProvider, userStoreProvider, contactStoreProvider);
  }
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

/**
 * Builds HomeCardPresenter from four providers, then applies the members injector.
 */
public final class HomeCardPresenterFactory implements a.a.a_2 {
  private final a.a_2<HomeCardPresenter> membersInjector;
  private final javax.a.a_2<ApiDataModel> apiProvider;
  private final javax.a.a_2<ContactLoader> contactModuleProvider;
  private final javax.a.a_2<KeyValueStoreImpl> preferenceModuleProvider;
  private final javax.a.a_2<UserSessionImpl> userStoreProvider;
  public HomeCardPresenterFactory(a.a_2<HomeCardPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<ContactLoader> contactModuleProvider, javax.a.a_2<KeyValueStoreImpl> preferenceModuleProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later, in
    // newInstance.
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
  public Object b() {
    return newInstance();
  }
  /**
   * Provider values are passed in constructor order: api, contacts, preferences, user session.
   */
  public HomeCardPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new HomeCardPresenter(apiProvider.b(), contactModuleProvider.b(), preferenceModuleProvider.b(), userStoreProvider.b()));
  }
  public static a.a.a_2<HomeCardPresenter> create(a.a_2<HomeCardPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<ContactLoader> contactModuleProvider, javax.a.a_2<KeyValueStoreImpl> preferenceModuleProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    return new HomeCardPresenterFactory(membersInjector, apiProvider, contactModuleProvider, preferenceModuleProvider, userStoreProvider);
  }
}

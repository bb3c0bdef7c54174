package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

/**
 * Builds a BaofuBindCardPresenter from its two providers, then passes it through the members
 * injector before returning it.
 */
public final class BaofuBindCardPresenterFactory implements a.a.a_2 {
  private final a.a_2<BaofuBindCardPresenter> membersInjector;
  private final javax.a.a_2<ApiDataModel> apiProvider;
  private final javax.a.a_2<UserSessionImpl> userStoreProvider;
  public BaofuBindCardPresenterFactory(a.a_2<BaofuBindCardPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later,
    // when newInstance runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
  }
  @Override
  public Object b() {
    return newInstance();
  }
  /**
   * Each call asks both providers for values and creates a new presenter; nothing is cached here.
   */
  public BaofuBindCardPresenter newInstance() {
    return a.a.b_2.a(membersInjector, new BaofuBindCardPresenter(apiProvider.b(), userStoreProvider.b()));
  }
  public static a.a.a_2<BaofuBindCardPresenter> create(a.a_2<BaofuBindCardPresenter> membersInjector, javax.a.a_2<ApiDataModel> apiProvider, javax.a.a_2<UserSessionImpl> userStoreProvider) {
    return new BaofuBindCardPresenterFactory(membersInjector, apiProvider, userStoreProvider);
  }
}

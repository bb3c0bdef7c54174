package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemService;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

/**
 * Builds KeFuPresenter from four providers; their order must match the constructor's parameter
 * order.
 */
public final class KeFuPresenterFactory implements a.a.a_2 {
    private final a.a_2<KeFuPresenter> membersInjector;
    private final javax.a.a_2<ApiDataModel> userApiProvider;
    private final javax.a.a_2<SystemService> kefuApiProvider;
    private final javax.a.a_2<KeyValueStoreImpl> preferenceStoreProvider;
    private final javax.a.a_2<UserSessionImpl> userInfoStoreProvider;

    public KeFuPresenterFactory(
        a.a_2<KeFuPresenter> membersInjector,
        javax.a.a_2<ApiDataModel> userApiProvider,
        javax.a.a_2<SystemService> kefuApiProvider,
        javax.a.a_2<KeyValueStoreImpl> preferenceStoreProvider,
        javax.a.a_2<UserSessionImpl> userInfoStoreProvider) {
        // Asserts run only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
        assert kefuApiProvider != null;
        this.kefuApiProvider = kefuApiProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
        assert userInfoStoreProvider != null;
        this.userInfoStoreProvider = userInfoStoreProvider;
    }

    @Override
    public Object b() {
        return newInstance();
    }

    /**
     * Each call takes a fresh value from every provider.
     */
    public KeFuPresenter newInstance() {
        return a.a.b_2.a(
            membersInjector,
            new KeFuPresenter(
                userApiProvider.b(),
                kefuApiProvider.b(),
                preferenceStoreProvider.b(),
                userInfoStoreProvider.b()));
    }

    public static a.a.a_2<KeFuPresenter> create(
        a.a_2<KeFuPresenter> membersInjector,
        javax.a.a_2<ApiDataModel> userApiProvider,
        javax.a.a_2<SystemService> kefuApiProvider,
        javax.a.a_2<KeyValueStoreImpl> preferenceStoreProvider,
        javax.a.a_2<UserSessionImpl> userInfoStoreProvider) {
        return new KeFuPresenterFactory(
            membersInjector,
            userApiProvider,
            kefuApiProvider,
            preferenceStoreProvider,
            userInfoStoreProvider);
    }
}

/*
 * Dagger factory that builds a new KeFuPresenter on every get. It pulls each of the four
 * dependencies from its Provider and passes them to the constructor in this order: user API,
 * service API, key-value store, user session. It then hands the instance to the members injector
 * before returning it. create is a static shortcut for the constructor.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemService;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;

public final class KeFuPresenterFactory implements dagger.internal.Factory<KeFuPresenter> {
    private final dagger.MembersInjector<KeFuPresenter> membersInjector;
    private final javax.inject.Provider<ApiDataModel> userApiProvider;
    private final javax.inject.Provider<SystemService> kefuApiProvider;
    private final javax.inject.Provider<KeyValueStoreImpl> preferenceStoreProvider;
    private final javax.inject.Provider<UserSessionImpl> userInfoStoreProvider;

    public KeFuPresenterFactory(
        dagger.MembersInjector<KeFuPresenter> membersInjector,
        javax.inject.Provider<ApiDataModel> userApiProvider,
        javax.inject.Provider<SystemService> kefuApiProvider,
        javax.inject.Provider<KeyValueStoreImpl> preferenceStoreProvider,
        javax.inject.Provider<UserSessionImpl> userInfoStoreProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // surfaces as a NullPointerException at the first get.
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
    public KeFuPresenter get() {
        // There is no scoping here: each call yields a distinct presenter with fresh provider
        // lookups.
        return newInstance();
    }

    public KeFuPresenter newInstance() {
        // MembersInjectors.injectMembers runs the injector on the new instance and returns that
        // same instance.
        return dagger.internal.MembersInjectors.injectMembers(
            membersInjector,
            new KeFuPresenter(
                userApiProvider.get(),
                kefuApiProvider.get(),
                preferenceStoreProvider.get(),
                userInfoStoreProvider.get()));
    }

    /**
     * Static entry point that returns the factory typed as the Dagger Factory interface.
     */
    public static dagger.internal.Factory<KeFuPresenter> create(
        dagger.MembersInjector<KeFuPresenter> membersInjector,
        javax.inject.Provider<ApiDataModel> userApiProvider,
        javax.inject.Provider<SystemService> kefuApiProvider,
        javax.inject.Provider<KeyValueStoreImpl> preferenceStoreProvider,
        javax.inject.Provider<UserSessionImpl> userInfoStoreProvider) {
        return new KeFuPresenterFactory(
            membersInjector,
            userApiProvider,
            kefuApiProvider,
            preferenceStoreProvider,
            userInfoStoreProvider);
    }
}

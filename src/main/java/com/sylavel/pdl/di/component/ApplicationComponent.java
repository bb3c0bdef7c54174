/*
 * Builds the application-level injection graph and serves the service-side inject calls. The
 * Builder supplies a PresenterModule, using a default one when none was set. initialize turns that
 * module's two provider methods into a user-session provider and a key-value-store provider, then
 * builds one members injector per target type from them, once, at construction. Each inject method
 * only forwards its argument to the matching injector, so every injected object draws from the
 * same provider instances.
 */
package com.sylavel.pdl.di.component;

import com.sylavel.pdl.di.module.PresenterFactory;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.di.module.RepositoryFactory;
import com.sylavel.pdl.location.LocationStore;
import com.sylavel.pdl.location.LocationStoreMembersInjector;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemServiceFactory;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.adapter.ListDialogAdapter;
import com.sylavel.pdl.mvp.ui.adapter.ListDialogAdapterFactory;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.ApiClientMembersInjector;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.service.AuthStateServiceMembersInjector;
import com.sylavel.pdl.service.GetuiIntentService;
import com.sylavel.pdl.service.GetuiIntentServiceMembersInjector;
import com.sylavel.pdl.statistics.UploadBiService;
import com.sylavel.pdl.statistics.UploadBiServiceMembersInjector;
import com.sylavel.pdl.widget.ToastHelper;
import com.sylavel.pdl.widget.ToastHelperMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the application-wide providers into the services and helpers listed in {@link ServiceInjector}.
 */
public final class ApplicationComponent implements ServiceInjector {

    /**
     * Shared by four injectors: ApiClient, UploadBiService, GetuiIntentService and
     * AuthStateService.
     */
    private Provider<UserSessionImpl> userSessionProvider;
    private MembersInjector<ApiClient> apiClientMembersInjector;
    private Provider<ListDialogAdapter> listDialogAdapterProvider;
    private MembersInjector<ToastHelper> toastHelperMembersInjector;
    private Provider<KeyValueStoreImpl> keyValueStoreProvider;
    private MembersInjector<LocationStore> locationStoreMembersInjector;
    private MembersInjector<UploadBiService> uploadBiServiceMembersInjector;
    private MembersInjector<GetuiIntentService> getuiIntentServiceMembersInjector;
    private MembersInjector<AuthStateService> authStateServiceMembersInjector;

    /**
     * Reachable only through Builder.build, which guarantees presenterModule is non-null before
     * initialize reads it.
     */
    private ApplicationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must be assigned before the injector that captures it is
     * created. Otherwise, for example, ApiClientMembersInjector would receive a null
     * userSessionProvider, and the failure would only show when injection runs.
     */
    private void initialize(Builder builder) {
        userSessionProvider = PresenterFactory.create(builder.presenterModule);
        apiClientMembersInjector = ApiClientMembersInjector.create(userSessionProvider);
        // The adapter is built with a no-op members injector, so no fields of the adapter itself
        // are injected. Only the toast helper injector uses it.
        listDialogAdapterProvider = ListDialogAdapterFactory.create(MembersInjectors.<ListDialogAdapter>noOp());
        toastHelperMembersInjector = ToastHelperMembersInjector.create(listDialogAdapterProvider);
        keyValueStoreProvider = RepositoryFactory.create(builder.presenterModule);
        // The location store gets the SystemServiceFactory shared instance together with the
        // key-value-store provider.
        locationStoreMembersInjector = LocationStoreMembersInjector.create(SystemServiceFactory.getInstance(), keyValueStoreProvider);
        uploadBiServiceMembersInjector = UploadBiServiceMembersInjector.create(userSessionProvider);
        getuiIntentServiceMembersInjector = GetuiIntentServiceMembersInjector.create(userSessionProvider);
        authStateServiceMembersInjector = AuthStateServiceMembersInjector.create(userSessionProvider);
    }

    /**
     * Fills the given ApiClient's injected members from userSessionProvider. Calling it again on
     * the same object injects again.
     */
    @Override
    public void injectListener(ApiClient listener) {
        apiClientMembersInjector.injectMembers(listener);
    }

    @Override
    public void injectLocationStore(LocationStore locationStore) {
        locationStoreMembersInjector.injectMembers(locationStore);
    }

    @Override
    public void injectUploadBiService(UploadBiService uploadBiService) {
        uploadBiServiceMembersInjector.injectMembers(uploadBiService);
    }

    @Override
    public void injectGetuiIntentService(GetuiIntentService getuiIntentService) {
        getuiIntentServiceMembersInjector.injectMembers(getuiIntentService);
    }

    @Override
    public void injectAuthStateService(AuthStateService authStateService) {
        authStateServiceMembersInjector.injectMembers(authStateService);
    }

    public static final class Builder {
        private PresenterModule presenterModule;

        private Builder() {}

        /**
         * When presenterModule was never set, a fresh PresenterModule is used, so build never
         * passes a null module to initialize.
         */
        public ServiceInjector build() {
            if (presenterModule == null) {
                presenterModule = new PresenterModule();
            }
            return new ApplicationComponent(this);
        }

        /**
         * Rejects null right away through checkNotNull, so the default in build applies only when
         * this setter is never called.
         */
        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }
}

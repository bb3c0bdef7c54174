package com.sylavel.pdl.location;

import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the model and store fields of a LocationStore from the two providers.
 */
public final class LocationStoreMembersInjector implements MembersInjector<LocationStore> {
    private final Provider<SystemService> modelProvider;

    private final Provider<KeyValueStoreImpl> storeProvider;

    public LocationStoreMembersInjector(
                                            Provider<SystemService> modelProvider,
                                            Provider<KeyValueStoreImpl> storeProvider) {
        // The asserts only run with assertions enabled. Otherwise a null provider fails later, in
        // injectMembers.
        assert modelProvider != null;
        this.modelProvider = modelProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
    }

    @Override
    public void injectMembers(LocationStore instance) {
        // A null target is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes fresh values from the providers, in this order.
        instance.model = modelProvider.get();
        instance.store=storeProvider.get();
    }

    /**
     * Static entry point that returns a new injector for each call.
     */
    public static MembersInjector<LocationStore> create(
                                                          Provider<SystemService> modelProvider,
                                                          Provider<KeyValueStoreImpl> storeProvider) {
        return new LocationStoreMembersInjector(modelProvider,
                storeProvider);
    }
}

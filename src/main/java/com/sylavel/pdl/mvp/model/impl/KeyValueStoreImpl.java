package com.sylavel.pdl.mvp.model.impl;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.mvp.model.KeyValueStore;

/**
 * Lazily created singleton over TempPreferences bound to the application context.
 */
public class KeyValueStoreImpl implements KeyValueStore {
    private static KeyValueStoreImpl instance;
    TempPreferences store;
    private com.google.gson.Gson gson = new com.google.gson.Gson();

    /**
     * The first call needs APP.getApplication() to be available.
     */
    public static KeyValueStoreImpl getInstance() {
        // No locking. It relies on first access happening on a single thread.
        if (instance == null)
            instance = new KeyValueStoreImpl();
        return instance;
    }

    private KeyValueStoreImpl() {
        store = TempPreferences.getInstance(APP.getApplication());
    }

    /**
     * Despite the name, this stores value under key and returns the store's result.
     */
    public boolean matchesValue(String key, String value) {

        return store.saveString(key, value);
    }

    public String getString(String key) {

        return store.getString(key);
    }

}

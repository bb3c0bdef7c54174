package com.sylavel.pdl.location;

import android.location.Location;

import com.sylavel.pdl.di.component.ApplicationComponent;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemService;

/**
 * 保存定位结果：model 与 store 由 ApplicationComponent 注入，最近一次的经纬度存入 store
 */
public class LocationStore {

    private static LocationStore instance;

    SystemService model;
    KeyValueStoreImpl store;

    public static synchronized LocationStore getInstance() {
        if (instance == null) {
            instance = new LocationStore();
        }
        return instance;
    }

    private LocationStore() {
        ApplicationComponent.builder()
                .presenterModule(new PresenterModule())
                .build()
                .injectLocationStore(this);
    }

    /**
     * 保存最近一次的位置
     */
    public void save(Location location) {
        store.matchesValue("latitude", String.valueOf(location.getLatitude()));
        store.matchesValue("longitude", String.valueOf(location.getLongitude()));
    }
}

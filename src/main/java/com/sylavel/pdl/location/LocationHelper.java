package com.sylavel.pdl.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.sylavel.pdl.APP;
import com.sylavel.pdl.callback.OnErrorCallback;

/**
 * 单次定位：向系统 LocationManager 要一次位置，结果交给 LocationStore 保存；
 * 没有定位权限或定位服务都未开启时通过 OnErrorCallback.onCode 报告
 */
public class LocationHelper implements LocationListener {

    /**
     * 无法定位（没有权限或定位服务未开启）
     */
    public static final int CODE_LOCATION_UNAVAILABLE = 1;

    private OnErrorCallback callback;
    private LocationManager locationManager;

    public LocationHelper(OnErrorCallback callback) {
        this.callback = callback;
        this.locationManager = (LocationManager) APP.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 请求一次定位
     */
    public void requestLocation() {
        String provider = findProvider(APP.getInstance(), locationManager);
        if (provider == null) {
            if (callback != null) {
                callback.onCode(CODE_LOCATION_UNAVAILABLE);
            }
            return;
        }
        // 先存上次的位置，新位置到达后再覆盖
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            LocationStore.getInstance().save(lastLocation);
        }
        locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
    }

    /**
     * 按权限选一个已开启的定位方式，网络优先；都不可用时返回 null
     */
    static String findProvider(Context context, LocationManager manager) {
        boolean fine = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        boolean coarse = fine || context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (coarse && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (fine && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationStore.getInstance().save(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}

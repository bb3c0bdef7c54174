package com.sylavel.pdl.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.sylavel.pdl.APP;

/**
 * 后台定位：启动后按时间和距离间隔持续更新位置，结果交给 LocationStore 保存
 */
public class BackgroundLocation implements LocationListener {

    private static final long MIN_TIME = 10 * 60 * 1000L;// 10 分钟
    private static final float MIN_DISTANCE = 100f;// 100 米

    private static BackgroundLocation instance;

    public static synchronized BackgroundLocation getInstance() {
        if (instance == null) {
            instance = new BackgroundLocation();
        }
        return instance;
    }

    private BackgroundLocation() {
    }

    /**
     * 开始定位；没有权限或定位服务未开启时不启动。再次调用会替换上一次的请求
     */
    public void start() {
        Context context = APP.getInstance();
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationHelper.findProvider(context, locationManager);
        if (provider == null) {
            return;
        }
        locationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, this, Looper.getMainLooper());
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

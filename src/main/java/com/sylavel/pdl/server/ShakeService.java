/*
 * Background service that listens for shakes for as long as it exists. On a shake it opens the
 * server settings screen from the app's current foreground activity. onBind returns null, so the
 * service can only be started, not bound.
 */
package com.sylavel.pdl.server;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylavel.pdl.APP;

public class ShakeService extends Service implements ShakeListener.OnShakeListener {
    private ShakeListener shakeDetector;//创建传感器监听链接
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        shakeDetector = new ShakeListener( this );
        shakeDetector.setListener( this );//设置监听
        shakeDetector.start();//启动监听
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Starts itself again while being destroyed, then stops the current detector. The new
        // instance creates its own in onCreate.
        startService(new Intent( this, ShakeService.class));
        shakeDetector.stop();//停止监听
        super.onDestroy();
    }

    /**
     * Starting from the foreground activity's context puts the settings screen in that activity's
     * task.
     */
    @Override
    public void onShake() {
        //摇动手机时进入服务器设置界面
        Intent intent = new Intent( getBaseContext(), ServerSettingActivity.class);
        //获取前台Activity实例
        Activity currentActivity = APP.getInstance().getCurrentActivity();
        //从前台Activity启动服务器设置界面
        currentActivity.startActivity( intent );

    }
}

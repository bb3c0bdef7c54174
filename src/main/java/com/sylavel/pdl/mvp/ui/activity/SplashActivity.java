/*
 * Splash screen that asks for a location once, waits 500 ms and then opens MainActivity. The timer
 * runs on the io scheduler and delivers on the main thread, where the activity starts MainActivity
 * with a fade, finishes itself and starts background location. That location work runs on a
 * single-thread executor after a 400 ms pause. The back key is ignored for the whole wait.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.location.BackgroundLocation;
import com.sylavel.pdl.location.LocationHelper;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    HomeOrderApiImpl homeOrderApi;
    KeyValueStoreImpl keyValueStore;
    UserSessionImpl userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires window features before content is set, so this call must come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_empty;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        //先获取一次位置信息
        LocationHelper locationHelper = new LocationHelper(null);
        locationHelper.requestLocation();

        // 延时 500 毫秒后进入主页
        rx.Observable.timer(500L, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object value) {
                goToMain((Long) value);
            }

            /**
             * 到主页
             */
            public void goToMain(Long value) {
                // Adds the flag only on releases before API level M.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                }
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                overridePendingTransition(0, android.R.anim.fade_out);
                finish();
                // Runs after finish(), which only requests closing, so the activity's methods can
                // still be called.
                startBackgroundLocation();
            }

        });
    }

    @Override
    public void onBackPressed() {

    }

    public void startBackgroundLocation() {
        /* 启动后台定位线程  */
        ExecutorService mExecutorService;
        mExecutorService = Executors.newSingleThreadExecutor();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt is logged and location still starts, just without the full
                    // delay.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                BackgroundLocation manager = BackgroundLocation.getInstance();
                manager.start();
            }
        };
        mExecutorService.execute(r);
        // shutdown lets the queued task run and then ends the thread; no further tasks are
        // accepted.
        mExecutorService.shutdown();
        /* 启动后台定位线程  End*/
    }


}

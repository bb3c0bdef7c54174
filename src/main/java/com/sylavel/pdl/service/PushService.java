package com.sylavel.pdl.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务，MainActivity 通过 PushManager.initialize 注册；消息由 GetuiIntentService 处理
 */
public class PushService extends Service {

    public static final String TAG = "PushService";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service can only be started.
        return null;
    }
}

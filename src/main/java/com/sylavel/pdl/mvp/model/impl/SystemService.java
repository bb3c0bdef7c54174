package com.sylavel.pdl.mvp.model.impl;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.CallbackSubscriber;
import com.sylavel.pdl.mvp.entry.CheckUpdateResult;
import com.sylavel.pdl.mvp.entry.KeFuResult;
import com.sylavel.pdl.util.SchedulerProvider;

import rx.Subscription;

/**
 * Stateless wrapper for system-level requests. Each call builds a new request from the ApiClient
 * singleton.
 */
public class SystemService {


    /** 检查更新信息
     */
    public Subscription checkUpdate(ResultCallback<CheckUpdateResult> callback) {
        // The callback is wrapped in CallbackSubscriber, which delivers the result.
        return ApiClient.getInstance().getCheckUpdate()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 加载客服应答
     */
    public Subscription loadKeFu(ResultCallback<KeFuResult> callback) {
        // Same pipeline as checkUpdate with a different endpoint.
        return ApiClient.getInstance().getKeFu()
                .compose(SchedulerProvider.getScheduler())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}

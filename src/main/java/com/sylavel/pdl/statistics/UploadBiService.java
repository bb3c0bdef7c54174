package com.sylavel.pdl.statistics;

import android.app.IntentService;
import android.content.Intent;

import com.google.gson.Gson;
import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.data.store.EventRecorder;
import com.sylavel.pdl.di.component.ApplicationComponent;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.net.CallbackSubscriber;
import com.sylavel.pdl.statistics.model.EventRecord;

import java.util.List;

/**
 * 上传行为记录：service_type 为 1 时读出全部记录，上传到 api/user/mobile_action_list，
 * 成功后删除已上传的记录
 */
public class UploadBiService extends IntentService {
    UserSessionImpl userSession;

    public UploadBiService() {
        super("UploadBiService");
        // Injected in the constructor so that userSession is set before onHandleIntent runs.
        ApplicationComponent.builder()
                .presenterModule(new PresenterModule())
                .build()
                .injectUploadBiService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing service_type defaults to 0 and is ignored like any value other than 1.
        if (intent == null || intent.getIntExtra("service_type", 0) != 1) {
            return;
        }
        // onHandleIntent runs on the IntentService worker thread, one intent at a time, so the
        // request can run synchronously here.
        List<EventRecord> records = EventRecorder.getInstance().loadEvents(this);
        if (records == null || records.isEmpty()) {
            return;
        }
        // 列表按时间倒序，第一条最新；上传成功后删除它及之前的记录
        final long newestTime = records.get(0).getTriggerTime();
        // 请求在本线程同步执行
        ApiClient.getInstance().uploadMobileActions(new Gson().toJson(records))
                .subscribe(new CallbackSubscriber<>(new ResultCallback<Object>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The bound comes from the list read before the upload, so events recorded
                        // while the upload ran are newer and stay for the next run.
                        EventRecorder.getInstance().removeEventsBefore(UploadBiService.this, newestTime);
                    }

                    @Override
                    public void onFailure(int errorType, String error) {
                        // Nothing is deleted on failure. The same records, plus any new ones, go
                        // out the next time the service runs with service_type 1.
                        com.util.logger.Logger.info("行为记录上传失败：" + errorType + " " + error);
                    }
                }));
    }
}

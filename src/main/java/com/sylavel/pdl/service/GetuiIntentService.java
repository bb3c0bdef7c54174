/*
 * Handles callbacks from the Getui push SDK. A data message is acknowledged with feedback action
 * 90001 and logged. Its payload is then parsed as JSON into PushData and shown as a notification
 * that opens MainActivity with the task and message ids. A new client id is stored in
 * TempPreferences and posted on the EventBus. Command results for set-tag and feedback are decoded
 * and logged. notificationId is assigned per data message and read by both showNotification and
 * buildContentIntent. userRepository is injected in onCreate.
 */
package com.sylavel.pdl.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.di.component.ApplicationComponent;
import com.sylavel.pdl.di.module.PresenterModule;
import com.sylavel.pdl.model.ClientIdEvent;
import com.sylavel.pdl.mvp.entry.PushData;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.util.ObjectUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.sylavel.lease.sancxinzu.R;

import java.lang.reflect.Type;

/**
 * 继承 GTIntentService 接收来自gexin推送服务的各项回调
 */
public class GetuiIntentService extends GTIntentService {
    /**
     * Package-visible so GetuiIntentServiceMembersInjector can assign it when onCreate runs the
     * component.
     */
    UserSessionImpl userRepository;

    private NotificationManager notificationManager;
    /**
     * One event object reused for every client id, with its text overwritten before each post.
     */
    private ClientIdEvent clientIdEvent = new ClientIdEvent();
    /**
     * Serves as both the notification id and the PendingIntent request code, so each message gets
     * its own notification and intent.
     */
    private int notificationId = -1;

    @Override public void onCreate() {
        super.onCreate();
        ApplicationComponent.builder()
                .presenterModule(new PresenterModule())
                .build()
                .injectGetuiIntentService(this);
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // Must be set before showNotification; the cast keeps the low 32 bits of the millisecond
        // clock, so two messages in the same millisecond share an id.
        notificationId = (int) System.currentTimeMillis();

        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean ret = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        // The feedback result is only logged; parsing and notifying go ahead either way.
        com.util.logger.Logger.info("GetuiSdkDemo", "call sendFeedbackMessage = " + ((ret) ? "success" : "failed"));

        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            com.util.logger.Logger.info("GetuiSdkDemo", "receiver payload = null");
        } else {
            // Decodes with the platform default charset, UTF-8 on Android.
            String data = new String(payload);
            com.util.logger.Logger.info("GetuiSdkDemo", "receiver payload = " + data);

            Type type = new TypeToken<PushData>() {
            }.getType();
            // Gson returns null for an empty payload, which the next line treats as nothing to
            // show.
            PushData pushData = new Gson().fromJson(data, type);
            if (pushData == null) return;

            // An empty or missing title falls back to the app name, so the notification always has
            // a heading.
            String title = ObjectUtils.isEmpty(pushData.title) ?
                    APP.getApplication().getString(R.string.app_name) : pushData.title;
            showNotification(context, title, pushData.content, taskid, messageid);

            // Wraps the raw payload in a Message with what 0 and logs it.
            sendPayloadMessage(data, 0);
        }
        com.util.logger.Logger.info("GetuiSdkDemo",
                "----------------------------------------------------------------------------------------------");
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveClientId -> " + "clientid = " + clientid);

        clientIdEvent.text = clientid;
        // 事件只到达已打开的页面，另存一份给之后打开的登录页
        TempPreferences.getInstance(context).saveString("getui_client_id", clientid);
        EventBus.getInstance().post(clientIdEvent);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();
        // Action 10009 marks a set-tag result and 10006 a feedback result; each cast relies on the
        // SDK sending that subclass for that action, and other actions are only logged above.
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // A null or non-numeric code throws NumberFormatException here; numeric codes not listed
        // keep the default failure text.
        switch (Integer.parseInt(code)) {
            case 0:
                text = "设置标签成功";
                break;
            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;
            case 20003:
                text = "设置标签失败, 标签重复";
                break;
            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;
            case 20005:
                text = "设置标签失败, 未知异常";
                break;
            case 20006:
                text = "设置标签失败, tag 为空";
                break;
            case 20008:
                text = "还未登陆成功";
                break;
            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;
            default:
                break;
        }
        com.util.logger.Logger.info("GetuiSdkDemo", "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        com.util.logger.Logger.info("GetuiSdkDemo", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

    private void sendPayloadMessage(String payload, int offLine) {
        // Message.obtain reuses a message from the global pool instead of allocating one.
        Message msg = Message.obtain();
        msg.what = offLine;
        msg.obj = payload;
        com.util.logger.Logger.info("GetuiSdkDemo", "sendMessage:" + msg.obj);
    }

    private void showNotification(Context context, String title, String text, String taskId, String messageId) {
        // DEFAULT_ALL turns on default sound, vibration and lights, and auto-cancel removes the
        // notification once it is tapped.
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.push_icon)
                .setTicker(text)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.push))
                .setContentTitle(title)
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(buildContentIntent(context, taskId, messageId))
                .getNotification();
        // The manager is looked up again on each call and stored in the field.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, notification);
    }

    private PendingIntent buildContentIntent(Context context, String taskId, String messageId) {
        // With a current activity, the intent is built from it so MainActivity starts in that
        // task.
        if (APP.getInstance().getCurrentActivity() != null) {
            context = APP.getInstance().getCurrentActivity();
        }
        Intent resultIntent = new Intent(context, MainActivity.class);
        if (APP.getInstance().getCurrentActivity() == null) {
            // No activity is current, so the intent is built from a non-activity context and needs
            // NEW_TASK to start an activity.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putString("taskid", taskId);
        bundle.putString("messageid", messageId);
        // Task and message ids travel in a nested bundle under "getui_bundle" for MainActivity to
        // read.
        resultIntent.putExtra("getui_bundle", bundle);
        
        // addFlags keeps the NEW_TASK flag added above.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of any pending intent already registered with
        // the same request code.
        return PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

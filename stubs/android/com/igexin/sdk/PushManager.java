// Stand-in for the Getui push SDK's com.igexin.sdk.PushManager (not to be had here). Only the
// members the app calls. There is no Getui push server here: initialize starts the app's push
// service, registerPushIntentService names the service that receives the callbacks (delivery is
// driven by the caller, see GTIntentService), and a feedback report can't be sent.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static PushManager instance;

    /** The service that receives the callbacks. */
    private Class<?> intentServiceClass;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<?> pushService) {
        context.startService(new Intent(context, pushService));
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
        intentServiceClass = intentService;
    }

    /**
     * Reports what was done with a message to the push server. No push server is reachable here,
     * so nothing is sent and the report fails.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}

// Stand-in for the Getui push SDK's com.igexin.sdk.GTIntentService (not to be had here): the
// Service whose callbacks the app's GetuiIntentService overrides. With no push server, delivery is
// driven by the caller: it starts the service with an Intent holding one of the extras below, and
// onStartCommand hands it to the matching callback.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** int: the pid of the push service. */
    public static final String EXTRA_PID = "pid";
    /** String: the client id given to this device. */
    public static final String EXTRA_CLIENT_ID = "clientid";
    /** boolean: whether the push connection is online. */
    public static final String EXTRA_ONLINE = "online";
    /** GTTransmitMessage: a pass-through message. */
    public static final String EXTRA_MESSAGE = "message";
    /** GTCmdMessage: the result of a command. */
    public static final String EXTRA_COMMAND = "command";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Context context = getApplicationContext();
            if (intent.hasExtra(EXTRA_PID)) {
                onReceiveServicePid(context, intent.getIntExtra(EXTRA_PID, 0));
            }
            if (intent.hasExtra(EXTRA_CLIENT_ID)) {
                onReceiveClientId(context, intent.getStringExtra(EXTRA_CLIENT_ID));
            }
            if (intent.hasExtra(EXTRA_ONLINE)) {
                onReceiveOnlineState(context, intent.getBooleanExtra(EXTRA_ONLINE, false));
            }
            if (intent.hasExtra(EXTRA_MESSAGE)) {
                onReceiveMessageData(context, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
            }
            if (intent.hasExtra(EXTRA_COMMAND)) {
                onReceiveCommandResult(context, (GTCmdMessage) intent.getSerializableExtra(EXTRA_COMMAND));
            }
        }
        return START_NOT_STICKY;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);
}

package com.sylavel.pdl.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The Robolectric runner gives each test a simulated application, so notifications and started
 * activities can be read back through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class GetuiIntentServiceTest {

    /**
     * This is the application the service and activities run in, so its shadows see the
     * notifications they post and the activities they start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aPushBecomesANotificationThatOpensMain() throws Exception {
        AppHarness.server();
        AppHarness.launch();
        push("t1", "{\"title\":\"新机到店\",\"content\":\"华为 Mate 10 可租\",\"url\":\"7\"}");
        // If both pushes fell in the same millisecond they would share an id, the second would
        // replace the first, and only one notification would be left.
        Thread.sleep(5); // each notification's id is the clock's millisecond
        // A payload without a title checks the fallback title asserted below.
        push("t2", "{\"content\":\"没有标题\"}");

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(2, shown.size());
        // The order of getAllNotifications is not relied on: the titled notification is picked by
        // its title.
        Notification n = title(shown.get(0)).equals("新机到店") ? shown.get(0) : shown.get(1);
        assertEquals("新机到店", title(n));
        assertEquals("华为 Mate 10 可租", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.push_icon, n.getSmallIcon().getResId());
        // no title: the app's name
        assertEquals(app.getString(R.string.app_name), title(shown.get(shown.get(0) == n ? 1 : 0)));

        // This sends the PendingIntent as a tap would. Robolectric queues the activity it starts
        // rather than running it.
        n.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The push's task id reaches MainActivity inside the "getui_bundle" extra, under "taskid".
        assertEquals("t1", opened.getBundleExtra("getui_bundle").getString("taskid"));
    }

    @Test
    public void theClientIdGivenAtStartIsSentWithTheLogin() {
        StubServer server = AppHarness.server();
        // Getui hands out the id soon after the start, before the login screen is open
        deliver(GTIntentService.EXTRA_CLIENT_ID, "cid-14-0002");
        AppHarness.login("13900140002");
        // Index 0 of the device record the server kept at login must be the client id delivered
        // before the login.
        assertEquals("cid-14-0002", server.getDevice("13900140002")[0]);
    }

    private static String title(Notification n) {
        // String.valueOf turns a missing title into "null" instead of throwing, so the comparison
        // above can't fail with a null pointer.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    private void push(String taskId, String payload) {
        // The payload is UTF-8 bytes, so the Chinese text matches only if the service decodes it
        // as UTF-8. The message id is "m-" plus the task id, e.g. "m-t1".
        deliver(GTIntentService.EXTRA_MESSAGE, new GTTransmitMessage("appid", taskId, "m-" + taskId,
                payload.getBytes(StandardCharsets.UTF_8), app.getPackageName(), "cid"));
    }

    /** What the Getui SDK does: start the registered intent service with what it received. */
    private void deliver(String key, Serializable value) {
        Intent intent = new Intent(app, GetuiIntentService.class).putExtra(key, value);
        // create() runs first so onCreate comes before onStartCommand, as the system does it.
        // Every deliver builds a new service instance.
        Robolectric.buildService(GetuiIntentService.class, intent).create().startCommand(0, 1);
    }
}

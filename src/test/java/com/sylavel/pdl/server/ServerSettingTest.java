package com.sylavel.pdl.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.callback.ServerChangedEvent;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Shake-to-open server list: adding, editing, deleting and choosing a server, and how later
 * requests follow the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    @Test
    public void aShakeOpensTheServerListAndATapSwitchesLaterRequests() throws Exception {
        StubServer first = AppHarness.server();
        StubServer second = new StubServer().start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer must exist before launch so the shake service finds a sensor to listen
        // to.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity main = AppHarness.launch().get();
        // the app started the shake service at its start
        Intent started;
        // Skips other started services. If the shake service was never started, the queue runs dry
        // and started becomes null.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!ShakeService.class.getName().equals(started.getComponent().getClassName()));
        // Started services are only recorded, not run. Building one from that intent makes it
        // listen for shakes.
        Robolectric.buildService(ShakeService.class, started).create();

        shake(sensors);
        ServerSettingActivity settings = (ServerSettingActivity) AppHarness.follow(main).get();
        ListView list = settings.findViewById(R.id.lv_server_show);
        assertEquals(ServerConfig.getServerList().size(), list.getAdapter().getCount());

        // add: the url must end with "/"
        settings.findViewById(R.id.iv_add).performClick();
        EditText name = settings.findViewById(R.id.server_name);
        EditText url = settings.findViewById(R.id.server_url);
        name.setText("本机");
        // Without the trailing "/", the url is refused and the form stays open.
        url.setText(second.getBaseUrl().replaceAll("/$", ""));
        click(settings.findViewById(R.id.bt_edit));
        assertEquals("服务器地址以 / 结尾", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_add_server).getVisibility());
        url.setText(second.getBaseUrl());
        click(settings.findViewById(R.id.bt_edit));
        // The new server is appended as the last row, at position 4.
        assertEquals(5, list.getAdapter().getCount());
        assertTrue(TempPreferences.getInstance(app).getString("app_server_list").contains(second.getBaseUrl()));

        // long press: edit the new row, delete the first
        longPress(list, 4, 1);
        assertEquals("本机", name.getText().toString());
        name.setText("本机二");
        click(settings.findViewById(R.id.bt_edit));
        assertEquals("本机二", ((ServerModel) list.getAdapter().getItem(4)).getName());
        // After deleting row 0, the renamed server moves up to position 3, which the tap below
        // uses.
        longPress(list, 0, 0);
        assertEquals(4, list.getAdapter().getCount());

        // tap: stored, client rebuilt, event posted, screen closed
        final boolean[] changed = new boolean[1];
        EventBus.getInstance().toObservable(ServerChangedEvent.class).subscribe(e -> changed[0] = true);
        // Lays out children again so getChildAt reflects the changed adapter.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertEquals(second.getBaseUrl(), TempPreferences.getInstance(app).getString("server_url_using"));
        assertTrue(changed[0] && settings.isFinishing());

        // a shake while the current screen is finishing does not wait on the main thread; the list
        // now comes from storage, the chosen server in use
        shake(sensors);
        ListView stored = ((ServerSettingActivity) AppHarness.follow(settings).get()).findViewById(R.id.lv_server_show);
        shadowOf(stored).populateItems();
        assertEquals(4, stored.getAdapter().getCount());
        // The server in use is listed with the prefix "使用中 ".
        assertTrue(AppHarness.texts(stored).contains("使用中 本机二"));

        // later requests go to the chosen server
        main.findViewById(R.id.tab3).performClick();
        LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13900140001");
        login.findViewById(R.id.tv_send_code).performClick();
        AppHarness.waitUntil("the code from the chosen server", () -> second.getLastVerifyCode("13900140001") != null);
        // The first server must not have been asked for the code.
        assertNull(first.getLastVerifyCode("13900140001"));
        second.stop();
    }

    @Test
    public void aShakeAfterTheServiceIsDestroyedOpensNothing() throws Exception {
        AppHarness.server();
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Activity main = AppHarness.launch().get();
        // Only this instance is created, so once destroyed, no shake listener should remain.
        Robolectric.buildService(ShakeService.class).create().destroy();
        // Drains activities started so far, so the later null check only sees starts caused by the
        // shake.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }

        shake(sensors);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A tap after the previous one has settled (the binder's listener drops taps in one go). */
    private static void click(View view) {
        // Idles before the tap, so work posted by the previous tap runs first.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Two accelerometer readings 100 ms apart, far enough apart to count as a shake. */
    private static void shake(ShadowSensorManager sensors) throws InterruptedException {
        // Runs main-looper work posted within the next 500 ms before the readings are sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Sensor accelerometer = sensors.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.8f}).build());
        Thread.sleep(100);
        // x and y jump by 60 each while z stays at 9.8.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{60, 60, 9.8f}).build());
    }

    private static void longPress(ListView list, int position, int option) {
        shadowOf(list).populateItems();
        // Calls the listener directly, passing the position as the row id.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, position);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertNotNull(dialog);
        dialog.clickOnItem(option);
    }
}

package com.sylavel.pdl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;

import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Joins the tests to the app as it runs: the server stand-in on loopback, stored as the app's server
 * setting, and helpers that wait for the app's background requests to land on the main looper.
 */
public final class AppHarness {

    private static StubServer server;

    private AppHarness() {
    }

    /** The running server stand-in, pointed at by the app's server setting; the user is logged out. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        TempPreferences prefs = TempPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("server_url_using", server.getBaseUrl());
        prefs.saveString("asset_url_using", server.getBaseUrl());
        ApiClient.getInstance().reset();
        UserSessionImpl.getInstance().clearUser();
        return server;
    }

    /** Runs the main looper until the condition holds (background requests post their results there). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        assertTrue("timed out waiting for: " + what, false);
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("an activity started from " + from.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        try {
            Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            return Robolectric.buildActivity(cls, next[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The program's start: the manifest's launcher activity, then the screen it opens. */
    public static ActivityController<Activity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(launcher.getComponent().getClassName());
            ActivityController<Activity> splash = Robolectric.buildActivity(cls, launcher).setup();
            return follow(splash.get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in as a person would from the program's start: tab 3 opens the login screen, the code is
     * sent and read from the server stand-in, the agreement stays ticked. Returns the Main screen.
     */
    public static MainActivity login(String phone) {
        MainActivity main = (MainActivity) launch().get();
        main.findViewById(R.id.tab3).performClick();
        LoginActivity login = (LoginActivity) follow(main).get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(phone);
        String before = server.getLastVerifyCode(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        waitUntil("the verify code for " + phone, () -> server.getLastVerifyCode(phone) != null
                && !server.getLastVerifyCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode(phone));
        login.findViewById(R.id.bt_register).performClick();
        waitUntil("login finished", login::isFinishing);
        return main;
    }

    /** The texts of the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Runs one of the app's own requests (a model call given the callback) and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T call(java.util.function.Function<com.sylavel.pdl.callback.ResultCallback<T>, ?> request) {
        Object[] out = new Object[2];
        request.apply(new com.sylavel.pdl.callback.ResultCallback<T>() {
            public void onStart() {
            }

            public void onFailure(int code, String message) {
                out[1] = code + " " + message;
            }

            public void onSuccess(T result) {
                out[0] = result;
                out[1] = "ok";
            }
        });
        waitUntil("the request", () -> out[1] != null);
        org.junit.Assert.assertEquals("ok", out[1]);
        return (T) out[0];
    }

    /** The logged-in user's ID card, both sides, uploaded through the app's own calls. */
    public static void uploadIdCard() {
        com.sylavel.pdl.mvp.model.impl.ApiDataModel api = new com.sylavel.pdl.mvp.model.impl.ApiDataModel();
        okhttp3.RequestBody jpeg = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), new byte[]{(byte) 0xff, (byte) 0xd8, 1});
        AppHarness.<com.sylavel.pdl.mvp.entry.IdCardInfo>call(cb -> api.submitIdCard(cb, jpeg, "front"));
        AppHarness.<com.sylavel.pdl.mvp.entry.IdCardInfo>call(cb -> api.submitIdCard(cb, jpeg, "back"));
    }

    /**
     * A user the server takes orders from, set up as it requires: logged in through the UI, the ID
     * card uploaded and a Baofu card bound through the app's own calls, the other auth items approved
     * by the reviewer, then logged in again so the app holds the new states. Returns the Main screen.
     */
    public static MainActivity loginReady(String phone) {
        login(phone);
        uploadIdCard();
        com.sylavel.pdl.mvp.model.impl.ApiDataModel api = new com.sylavel.pdl.mvp.model.impl.ApiDataModel();
        com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult sent = AppHarness.<com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult>call(
                cb -> api.confirmBaofuBindCard(cb, "6222020000000000000", "中国工商银行", "ICBC", phone));
        call(cb -> api.loadYysCode(cb, sent.trans_id, server.getLastVerifyCode(phone)));
        for (String item : new String[]{"id_card", "user_info", "yys_data", "delivery_address"}) {
            server.review(phone, item, true);
        }
        server();
        MainActivity main = login(phone);
        waitUntil("the user's states", () -> UserSessionImpl.getInstance().isBankCardBound());
        return main;
    }

    /** The message of the app's latest dialog (common_dialog_layout) while it shows, else null. */
    public static String dialogMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() || d.findViewById(R.id.dialogMsg) == null ? null
                : ((TextView) d.findViewById(R.id.dialogMsg)).getText().toString();
    }

    /** Presses the first (right) button of the app's latest dialog. */
    public static void pressDialog() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app's server setting at the stand-in again, or at a port where nothing answers. */
    public static void reachServer(boolean reach) {
        TempPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveString("server_url_using", reach ? server.getBaseUrl() : "http://127.0.0.1:1/");
        ApiClient.getInstance().reset();
    }

    /** A person's pull down a pull-to-refresh view, past its header's height. */
    public static void pullDown(View pull) {
        long t = android.os.SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 100, 60, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 100, 400, 0));
    }
}

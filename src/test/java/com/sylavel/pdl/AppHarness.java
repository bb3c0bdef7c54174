package com.sylavel.pdl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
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
        // The server starts only once. Later calls only put the app's settings and session back to
        // the starting state.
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
        // The client is reset after both URLs are saved, and the user is cleared after that. The
        // returned state is therefore logged out, whatever the last test left.
        ApiClient.getInstance().reset();
        UserSessionImpl.getInstance().clearUser();
        // A ButterKnife click holds the next one until the main looper runs; a test that ended on a
        // click would hold this test's first one.
        try {
            // The field is static, so the target below is null. If ButterKnife renames the field,
            // this fails with an AssertionError instead of leaving clicks blocked.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper until the condition holds (background requests post their results there). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // The deadline is 30 s of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                // Tasks posted to the main looper run before each check, so results that
                // background requests post are applied by the time the condition is read.
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // The 20 ms pause gives background threads time to finish between checks.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        // Reaching here means the deadline passed without the condition holding.
        assertTrue("timed out waiting for: " + what, false);
    }

    /** Starts the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from) {
        // A one-slot array, because the lambda cannot assign a local variable.
        final Intent[] next = new Intent[1];
        waitUntil("an activity started from " + from.getClass().getSimpleName(), () -> {
            // getNextStartedActivity takes the intent off Robolectric's queue. A later call sees
            // the next started activity, or null.
            next[0] = shadowOf(from).getNextStartedActivity();
            return next[0] != null;
        });
        try {
            Class<T> cls = (Class<T>) Class.forName(next[0].getComponent().getClassName());
            // setup() drives the activity through create, start and resume, as the system does on
            // launch.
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
            // What is returned is the screen the launcher starts, not the launcher screen itself.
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
        // The cast relies on the launcher screen starting MainActivity.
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
        // The login screen finishing marks the end of login. The Main screen created before it is
        // what is returned.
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
        // A view that is INVISIBLE or GONE hides its whole subtree, children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the list holds only text that is visible.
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

    /** The user's ID card, both sides, through the app's own upload call (the scan screen refuses without a licence). */
    public static void uploadIdCard() {
        // Both sides upload the same picture bytes.
        byte[] jpeg = jpeg();
        for (String side : new String[]{"front", "back"}) {
            // The upload blocks on this thread, not on the main looper. A failed upload throws
            // here.
            ApiClient.getInstance().uploadIdCardImage(okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/jpeg"), jpeg), side)
                    .toBlocking().first();
        }
    }

    /** Hands a finished activity's result to the activity that started it for a result, as the system would. */
    public static void returnResult(Activity starter, Activity finished) {
        // The check comes first, so a result is never handed over from an activity that has not
        // finished.
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The message of the app's latest dialog (common_dialog_layout), once it shows. */
    public static String dialogMessage() {
        // The message is read again after the wait, so it is null only if the dialog closed in
        // between.
        waitUntil("a dialog", () -> shownDialogMessage() != null);
        return shownDialogMessage();
    }

    /** Clicks the right (confirming) button of the app's latest dialog. */
    public static void confirmDialog() {
        dialogMessage();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rightBtn).performClick();
        // The looper runs so the confirm click's effects have happened when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
    /** A tap on the view as a person makes it: after what is queued (ButterKnife's debouncing re-enables clicks there). */
    public static void click(Activity activity, int id) {
        // Here the looper runs before the click, while tap() runs it after. Either way a pending
        // ButterKnife re-enable is run before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Opens the auth centre from the person tab of a logged-in Main screen, once its items show their states. */
    public static com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity authCentre(MainActivity main) {
        main.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.auth_layout).performClick();
        com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity centre =
                (com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity) follow(main).get();
        com.sylavel.pdl.widget.AuthCenterItemView item =
                (com.sylavel.pdl.widget.AuthCenterItemView) centre.findViewById(R.id.auth_zfb);
        // The order load shows a progress dialog; its end closes every dialog of the screen.
        waitUntil("the auth states and the order", () -> item.getAuthState() != 0 && !dialogShowing());
        return centre;
    }

    /**
     * Hands the activity the result that the Megvii SDK screen it started last answers with a
     * licence (RESULT_OK and the data), as the system hands a result; here the screen refuses.
     */
    public static void handResult(Activity parent, Intent data) {
        final Intent[] started = new Intent[1];
        // The assignment inside the lambda keeps the intent taken off the queue.
        waitUntil("the SDK screen started", () -> (started[0] = shadowOf(parent).getNextStartedActivity()) != null);
        // The result code is always RESULT_OK. Only the data varies by caller.
        shadowOf(parent).receiveResult(started[0], Activity.RESULT_OK, data);
    }

    /** A small JPEG picture, as the SDK screens hand back. */
    public static byte[] jpeg() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A blank 40×30 bitmap, compressed at JPEG quality 90.
        android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** A tap as a person makes it: the click, then the main looper runs (a ButterKnife click holds the next one till then). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulls a pull-to-refresh view down from its top and lets go. */
    public static void pull(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves from y 10 to y 700, a drag of 690 px at x 100, in four events 50 ms
        // apart. The event times run t, t+50, t+100, t+150, all sharing down time t.
        float[] ys = {10, 100, 400, 700};
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        }
    }

    /** Pulls the auth centre (states changed behind the app) until the item shows the state. */
    public static void pullUntil(Activity centre, int item, int state) {
        com.sylavel.pdl.widget.AuthCenterItemView view = (com.sylavel.pdl.widget.AuthCenterItemView) centre.findViewById(item);
        View pullView = centre.findViewById(R.id.pull_scrollview);
        pull(pullView);
        // The refresh's end closes every dialog of the screen: wait for it, not just for the state.
        waitUntil("state " + state + " after a pull", () -> view.getAuthState() == state
                && !texts(pullView).contains(centre.getString(R.string.pull_to_refresh_refreshing_label)));
    }

    /**
     * Any shown dialog counts while it is still showing, not only the latest one.
     */
    private static boolean dialogShowing() {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the dialog shown last, or an empty list when none is showing. */
    public static List<String> dialogTexts() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // An empty list when no dialog is showing, never null.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : new ArrayList<String>();
    }

    /** Waits for the dialog showing the text, then taps its button with the given label. */
    public static void clickDialog(String text, String button) {
        waitUntil("a dialog with " + text, () -> dialogTexts().contains(text));
        View decor = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any text that contains the label, ignoring case. That is
        // why exact equality is checked next.
        decor.findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // Hidden matches are skipped. Every match is expected to be a TextView.
            if (v.isShown() && button.equals(((TextView) v).getText().toString())) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The failure message lists the dialog's texts to show what was there instead.
        throw new AssertionError("no button " + button + " in " + dialogTexts());
    }

    /** Where a page of the server stand-in redirects to (its Location), as a WebView would follow it. */
    public static String location(String url) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            // Redirects are not followed, so the 302 and its Location header stay readable.
            c.setInstanceFollowRedirects(false);
            // Any response other than a 302 fails the test.
            assertTrue(url + " answered " + c.getResponseCode(), c.getResponseCode() == 302);
            return c.getHeaderField("Location");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** From the Main screen: the person tab, then its auth-centre row, loaded from the server. */
    public static ActivityController<com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity> openAuthCentre(MainActivity main) {
        main.findViewById(R.id.tab3).performClick();
        // The auth row exists only once the person tab is built.
        waitUntil("the person tab", () -> main.findViewById(R.id.auth_layout) != null);
        main.findViewById(R.id.auth_layout).performClick();
        ActivityController<com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity> centre = follow(main);
        waitUntil("the auth centre's states",
                () -> ((com.sylavel.pdl.widget.AuthCenterItemView) centre.get().findViewById(R.id.auth_yys)).getAuthState() != 0);
        return centre;
    }

    /** Runs one of the app's own requests (a model call given the callback) and returns its result. */
    @SuppressWarnings("unchecked")
    public static <T> T call(java.util.function.Function<com.sylavel.pdl.callback.ResultCallback<T>, ?> request) {
        // Slot 0 holds the result and slot 1 the outcome. Slot 1 is "ok" or "code message", so a
        // success with a null result still ends the wait.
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
        // A failed request fails here with the server's code and message.
        org.junit.Assert.assertEquals("ok", out[1]);
        return (T) out[0];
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
                cb -> api.preBindBaofuCard(cb, "6222020000000000000", "中国工商银行", "ICBC", phone));
        call(cb -> api.confirmBaofuBind(cb, sent.trans_id, server.getLastVerifyCode(phone)));
        for (String item : new String[]{"id_card", "user_info", "yys_data", "delivery_address"}) {
            // The reviewer approves the four listed items. The ID card upload and card bind above
            // come first, as the reviewer's items follow them.
            server.review(phone, item, true);
        }
        // server() logs the user out and resets the client, so the second login fetches the states
        // approved above.
        server();
        MainActivity main = login(phone);
        // The bound card showing in the session marks the user's states as loaded.
        waitUntil("the user's states", () -> UserSessionImpl.getInstance().isBankCardBound());
        return main;
    }

    /** The message of the app's latest dialog (common_dialog_layout) while it shows, else null. */
    public static String shownDialogMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null when there is no dialog, it is not showing, or it has no dialogMsg view.
        return d == null || !d.isShowing() || d.findViewById(R.id.dialogMsg) == null ? null
                : ((TextView) d.findViewById(R.id.dialogMsg)).getText().toString();
    }

    /** Points the app's server setting at the stand-in again, or at a port where nothing answers. */
    public static void reachServer(boolean reach) {
        TempPreferences.getInstance(RuntimeEnvironment.getApplication())
                .saveString("server_url_using", reach ? server.getBaseUrl() : "http://127.0.0.1:1/");
        ApiClient.getInstance().reset();
    }

    /** A device content provider that tests fill through query alone: it holds nothing else. */
    public abstract static class ReadOnlyProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider created successfully.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.widget.ZoomImageView;
import com.sylavel.pdl.widget.multiplestatus.MultipleStatusView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.List;

/**
 * Each test logs in with its own phone number, so one test's uploads, reviews and orders never
 * meet another's.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthInfoTest {

    /** Person, work and contacts, saved as the app's screens save them, for a logged-in user. */
    static void savePersonWorkContacts() {
        ApiClient api = ApiClient.getInstance();
        // toBlocking().first() waits for each save to answer, so all three are on the server
        // before any screen reads them.
        api.saveUserInfo("110101", "东四北大街1号", 1, 1, 1).toBlocking().first();
        api.saveWorkInfo("110101", "王府井大街2号", "1", "1", "1", "010-65000000", "北京百货有限公司").toBlocking().first();
        api.saveContacts("1", "张三", "13800000001", "2", "李四", "13800000002").toBlocking().first();
    }

    @Test
    public void theIdCardInfoPageShowsTheCardAndPreviewsItsImages() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900100031");
        AppHarness.uploadIdCard();
        AuthCenterActivity centre = AppHarness.authCentre(main);
        AppHarness.pullUntil(centre, R.id.auth_idcard, 1);
        AppHarness.tap(centre.findViewById(R.id.auth_idcard));
        AuthInfoIdCardActivity info = (AuthInfoIdCardActivity) AppHarness.follow(centre).get();
        TextView number = (TextView) info.findViewById(R.id.tv_id_card);
        AppHarness.waitUntil("the card", () -> number.getText().length() > 0);
        // 17 digits, then a digit or X: 18 characters in all.
        assertTrue(number.getText().toString().matches("\\d{17}[\\dX]"));
        assertTrue(((TextView) info.findViewById(R.id.tv_id_issued)).getText().toString().contains("公安局"));
        assertTrue(((TextView) info.findViewById(R.id.tv_valid_time)).getText().toString().contains(" - "));
        // The card here was never reviewed, so no re-auth; the retry test below shows the button
        // once the card is rejected.
        assertEquals(View.GONE, info.findViewById(R.id.bt_reauth).getVisibility());

        AppHarness.tap(info.findViewById(R.id.iv_id_card_back));
        ImageViewPreActivity preview = (ImageViewPreActivity) AppHarness.follow(info).get();
        List<String> urls = preview.getIntent().getStringArrayListExtra("preview_image_list");
        // The tapped back image opens the preview with both images, front first and back second.
        assertTrue(urls.toString(), urls.size() == 2 && urls.get(0).endsWith("front.jpg") && urls.get(1).endsWith("back.jpg"));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.id_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // The pager starts on index 1 because the back image was the one tapped.
        assertEquals(1, pager.getCurrentItem());

        // The picture shown zooms up to four times its fitted scale and back, no further, and a
        // slow drag of the zoomed picture pans it.
        ZoomImageView image = (ZoomImageView) pager.getChildAt(pager.getChildAt(0).getLeft() == pager.getScrollX() ? 0 : 1);
        // The scale is read only after the picture is set and fitted above 1, since it is the base
        // for every zoom check below.
        AppHarness.waitUntil("the picture", () -> image.getDrawable() != null && image.getCurrentScale() > 1);
        float fitted = image.getCurrentScale();
        int[] at = new int[2];
        image.getLocationInWindow(at);
        float x = at[0] + image.getWidth() / 2f;
        float y = at[1] + image.getHeight() / 2f;
        // Each pinch widens the fingers from 180 to 450, a factor of 2.5. Three give 2.5³ ≈ 15.6,
        // so the 4 asserted below is the cap, not the product.
        for (int i = 0; i < 3; i++) {
            pinch(preview, x, y, 180, 450);
        }
        assertEquals(4 * fitted, image.getCurrentScale(), 0.01f);
        float left = translateX(image);
        long t = SystemClock.uptimeMillis();
        // 20 moves of 5 px each move the finger 100 px from (x, y), matching the +100 asserted
        // below.
        touch(preview, t, MotionEvent.ACTION_DOWN, new float[]{x, y});
        for (int i = 1; i <= 20; i++) {
            touch(preview, t, MotionEvent.ACTION_MOVE, new float[]{x + 5 * i, y});
        }
        touch(preview, t, MotionEvent.ACTION_UP, new float[]{x + 100, y});
        assertEquals(left + 100, translateX(image), 0.5f);
        // Each pinch back divides the span by 2.5, so three would pass below the fitted scale,
        // which holds as the floor.
        for (int i = 0; i < 3; i++) {
            pinch(preview, x, y, 450, 180);
        }
        assertEquals(fitted, image.getCurrentScale(), 0.01f);
    }

    /** Two fingers, one above the other around (x, y), moved from one distance apart to the other. */
    private static void pinch(Activity activity, float x, float y, float from, float to) {
        // All events of one gesture share this down time, as one real gesture's events do.
        long t = SystemClock.uptimeMillis();
        touch(activity, t, MotionEvent.ACTION_DOWN, new float[]{x, y - from / 2});
        // The pointer index 1 shifted into the action marks the second finger, whose id is also 1
        // in touch(), as going down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(activity, t, pointerDown, new float[]{x, y - from / 2}, new float[]{x, y + from / 2});
        // Starts at from so the release events below use the last span. With 180 to 450 the spans
        // go up 30 a step, and i = 9 ends exactly on to.
        float span = from;
        for (int i = 1; i <= 9; i++) {
            span = from + (to - from) * i / 9;
            touch(activity, t, MotionEvent.ACTION_MOVE, new float[]{x, y - span / 2}, new float[]{x, y + span / 2});
        }
        int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        touch(activity, t, pointerUp, new float[]{x, y - span / 2}, new float[]{x, y + span / 2});
        // The second finger lifts before the first, so the view sees POINTER_UP and then UP, as in
        // a real release.
        touch(activity, t, MotionEvent.ACTION_UP, new float[]{x, y - span / 2});
        // the next gesture comes a second later, so two are never taken for a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A touch event of the activity's window, one finger at each point {x, y}. */
    private static void touch(Activity activity, long down, int action, float[]... points) {
        // Pointer ids follow array order, 0 for the first point and 1 for the second, so the index
        // packed into the caller's action matches the id.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Sent through the activity's window, the event reaches whatever view lies under the
        // points, so points are window coordinates, hence getLocationInWindow above.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points.length,
                properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * The picture's horizontal shift in the view, read from its image matrix.
     */
    private static float translateX(ZoomImageView image) {
        float[] values = new float[9];
        image.getImageMatrix().getValues(values);
        return values[Matrix.MTRANS_X];
    }

    @Test
    public void thePersonInfoPageShowsPersonWorkAndContacts() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900100032");
        AppHarness.uploadIdCard();
        savePersonWorkContacts();
        AuthCenterActivity centre = AppHarness.authCentre(main);
        AppHarness.pullUntil(centre, R.id.auth_personinfo, 1);
        AppHarness.tap(centre.findViewById(R.id.auth_personinfo));
        AuthInfoPersonInfoActivity info = (AuthInfoPersonInfoActivity) AppHarness.follow(centre).get();
        View root = info.getWindow().getDecorView();
        // Waits for one saved value, so the texts below are read only once the page has loaded.
        AppHarness.waitUntil("the info", () -> AppHarness.texts(root).contains("东四北大街1号"));
        List<String> texts = AppHarness.texts(root);
        // The address code saved as 110101 shows as its full area name, not as the code.
        assertTrue(texts.toString(), texts.contains("北京市/市辖区/东城区") && texts.contains("北京百货有限公司")
                && texts.contains("王府井大街2号") && texts.contains("张三") && texts.contains("13800000002"));
    }

    @Test
    public void theIdCardPageRetriesAfterANetworkErrorAndReAuthsWhenRejected() {
        StubServer server = AppHarness.server();
        MainActivity main = AppHarness.login("13900100034");
        AppHarness.uploadIdCard();
        // The id card is rejected, so the info page must offer re-auth.
        server.review("13900100034", "id_card", false);
        AuthCenterActivity centre = AppHarness.authCentre(main);
        AppHarness.pullUntil(centre, R.id.auth_idcard, 4);
        TempPreferences prefs = TempPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Nothing of the test listens at port 1, so the page's load fails as a network error.
        prefs.saveString("server_url_using", "http://127.0.0.1:1/");
        // Reset after each change of the URL preference, so the next request goes to the URL just
        // saved.
        ApiClient.getInstance().reset();
        AppHarness.tap(centre.findViewById(R.id.auth_idcard));
        AuthInfoIdCardActivity info = (AuthInfoIdCardActivity) AppHarness.follow(centre).get();
        MultipleStatusView status = (MultipleStatusView) info.findViewById(R.id.main_multiplestatusview);
        AppHarness.waitUntil("the error view", () -> status.getViewStatus() == 3);
        assertTrue(AppHarness.texts(status).contains("网络连接异常，请稍后重试"));

        prefs.saveString("server_url_using", server.getBaseUrl());
        ApiClient.getInstance().reset();
        // The retry comes only after the real URL is back, so it succeeds.
        AppHarness.tap(info.findViewById(R.id.error_retry_view));
        TextView number = (TextView) info.findViewById(R.id.tv_id_card);
        AppHarness.waitUntil("the card", () -> status.getViewStatus() == 0 && number.getText().length() > 0);
        View reAuth = info.findViewById(R.id.bt_reauth);
        assertTrue(reAuth.getVisibility() == View.VISIBLE && reAuth.isEnabled());
        AppHarness.tap(reAuth);
        IntentForResult next = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(IdentityAuthPhotoShowActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals("auth_front", next.intent.getStringExtra("id_auth_type"));
        // Re-auth of a rejected card starts the front photo step for a result, with request code
        // 1001.
        assertEquals(1001, next.requestCode);
    }

    @Test
    public void reAuthIsLockedWhileAnOrderRunsAndOpensTheFormOnceItEnds() {
        StubServer server = AppHarness.server();
        String phone = "13900100035";
        MainActivity main = AppHarness.login(phone);
        AppHarness.uploadIdCard();
        savePersonWorkContacts();
        // These two reviews and the bound card below are what an order needs; the goods test shows
        // the refusal for each one missing.
        server.review(phone, "yys_data", true);
        server.review(phone, "delivery_address", true);
        ApiClient api = ApiClient.getInstance();
        String trans = api.preBindBaofuCard("6222020000000000001", "中国工商银行", "ICBC", phone).toBlocking().first().trans_id;
        // The bind is confirmed with the code the stub last sent to this phone.
        api.confirmBaofuBind(trans, server.getLastVerifyCode(phone)).toBlocking().first();
        api.submitLoanApplication("1", "", "", "1", "深空灰,64G", "12").toBlocking().first();

        AuthCenterActivity centre = AppHarness.authCentre(main);
        // authInfo is static on the centre. The wait holds until it has been fetched with the
        // running order's status 1.
        AppHarness.waitUntil("the new order", () -> AuthCenterActivity.authInfo != null && AuthCenterActivity.authInfo.status == 1);
        AppHarness.pullUntil(centre, R.id.auth_personinfo, 1);
        AppHarness.tap(centre.findViewById(R.id.auth_personinfo));
        AuthInfoPersonInfoActivity locked = (AuthInfoPersonInfoActivity) AppHarness.follow(centre).get();
        // While the order runs, re-auth stays disabled.
        assertFalse(locked.findViewById(R.id.bt_reauth).isEnabled());

        server.setOrderStatus(server.getOrderIds(phone).get(0), 5);
        // A new centre fetches authInfo again, now with the ended order's status 5.
        AuthCenterActivity again = AppHarness.authCentre(main);
        AppHarness.waitUntil("the ended order", () -> AuthCenterActivity.authInfo.status == 5);
        AppHarness.tap(again.findViewById(R.id.auth_personinfo));
        AuthInfoPersonInfoActivity free = (AuthInfoPersonInfoActivity) AppHarness.follow(again).get();
        assertTrue(free.findViewById(R.id.bt_reauth).isEnabled());
        AppHarness.tap(free.findViewById(R.id.bt_reauth));
        IntentForResult next = shadowOf(free).getNextStartedActivityForResult();
        assertEquals(PersonInfoActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1001, next.requestCode);
    }
}

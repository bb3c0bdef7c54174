package com.sylavel.pdl.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.activity.AfterSaleMaintainActivity;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.BankCardManagerActivity;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.WebViewActivity;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Person tab: the user's data and rows, logout, and behaviour with a failed refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonFragmentTest {

    @Test
    public void showsThePersonAndOpensItsRows() {
        StubServer server = AppHarness.server();
        MainActivity main = AppHarness.login("13900080011");
        click(main, R.id.tab3);
        TextView hotline = (TextView) main.findViewById(R.id.tv_call_phone);
        AppHarness.waitUntil("the hotline", () -> hotline.getText().length() > 0);
        assertEquals("400-000-0000（工作日 9:00-18:00）", hotline.getText().toString());
        // The phone number is masked in the middle, so 13900080011 shows as 139****0011.
        assertEquals("139****0011", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        TextView count = (TextView) main.findViewById(R.id.tv_auth_num);
        assertEquals("已认证0项", count.getText().toString());

        View list = personList(main);
        // The header back on the pull label means the first refresh has ended. A pull before then
        // would not start a new one.
        AppHarness.waitUntil("the first refresh", () -> AppHarness.texts(list).contains("下拉刷新"));
        // The review only changes the count after a pull, which moves it from 0 to 1.
        server.review("13900080011", "id_card", true);
        pull(list);
        AppHarness.waitUntil("the new count", () -> "已认证1项".equals(count.getText().toString()));

        assertOpens(main, R.id.borrow_record_layout, BorrowRecordActivity.class);
        assertOpens(main, R.id.auth_layout, AuthCenterActivity.class);
        assertOpens(main, R.id.my_bank_manage, BankCardManagerActivity.class);
        assertOpens(main, R.id.after_sale_maintain, AfterSaleMaintainActivity.class);
        Intent help = assertOpens(main, R.id.help_center, WebViewActivity.class);
        assertEquals(server.getBaseUrl() + "protocol/help.html", help.getStringExtra("webUrl"));

        click(main, R.id.kefu_mobile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定拨打客服电话吗？", ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());
        dialog.findViewById(R.id.rightBtn).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is the hotline text without its hours, with the hyphens kept.
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void logsOutBackToTheFirstTabAndAsksForLoginAgain() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900080012");
        click(main, R.id.tab3);
        // logged out while a pull's refresh is on its way: its answer is taken quietly
        View list = personList(main);
        AppHarness.waitUntil("the first refresh", () -> AppHarness.texts(list).contains("下拉刷新"));
        pull(list);
        // Lets the pull's request start before the logout.
        shadowOf(Looper.getMainLooper()).idle();
        // A refresh answer arriving after logout must not add a toast, so the count is compared
        // afterwards.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.bt_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());
        dialog.findViewById(R.id.rightBtn).performClick();
        TextView header = (TextView) ((android.view.ViewGroup) list).getChildAt(0);
        // The header returning to the pull label shows the pending answer has arrived.
        AppHarness.waitUntil("the refresh's answer", () -> "下拉刷新".equals(header.getText().toString()));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(UserSessionImpl.getInstance().isLoggedIn());
        assertTrue(main.findViewById(R.id.tab1).isSelected());
        assertFalse(main.findViewById(R.id.tab3).isSelected());

        click(main, R.id.tab2);
        LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
        // The login screen is prefilled with the phone number that just logged out.
        assertEquals("13900080012", ((EditText) login.findViewById(R.id.et_phone_num)).getText().toString());
        click(main, R.id.tab3);
        // The person tab also leads to login and is not selected while logged out.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.tab3).isSelected());
    }

    @Test
    public void bankCardsWaitForTheIdCardAndAFailedRefreshKeepsTheCachedHotline() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900080013");
        click(main, R.id.tab3);
        TextView hotline = (TextView) main.findViewById(R.id.tv_call_phone);
        AppHarness.waitUntil("the card info and the hotline", () -> hotline.getText().length() > 0
                && UserSessionImpl.getInstance().getUser().getHomeCardInfo() != null);
        click(main, R.id.my_bank_manage);
        // Without an approved ID card, no screen opens; a dialog appears instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先完成身份认证再绑定银行卡", ((TextView) dialog.findViewById(R.id.dialogMsg)).getText().toString());

        // Nothing listens on loopback port 1, so every request fails. The hotline shown on the
        // relaunched screen must therefore come from storage.
        TempPreferences.getInstance(main).saveString("server_url_using", "http://127.0.0.1:1/");
        // Rebuilds the client so that it reads the newly stored url.
        ApiClient.getInstance().reset();
        MainActivity again = (MainActivity) AppHarness.launch().get();
        click(again, R.id.tab3);
        assertEquals("400-000-0000（工作日 9:00-18:00）", ((TextView) again.findViewById(R.id.tv_call_phone)).getText().toString());
        View list = personList(again);
        AppHarness.waitUntil("the failed refresh", () -> AppHarness.texts(list).contains("下拉刷新"));
        assertEquals("网络连接异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The person tab's own list (the home tab has one under the same id). */
    private static View personList(Activity main) {
        View list = main.findViewById(R.id.user_name);
        // Assumes user_name sits inside a pull_scrollview. Otherwise the climb reaches a parent
        // that is not a View, and the cast fails.
        while (list.getId() != R.id.pull_scrollview) {
            list = (View) list.getParent();
        }
        return list;
    }

    private static Intent assertOpens(Activity main, int row, Class<?> screen) {
        click(main, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** A finger pulls the list down from its top and lets go. */
    private static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // Drags from y 10 to 450, a 440 px pull. The last point is repeated so the finger lifts
        // where it stopped.
        float[] ys = {10, 150, 300, 450, 450};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // Every event shares down time t, and the events are 20 ms apart.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

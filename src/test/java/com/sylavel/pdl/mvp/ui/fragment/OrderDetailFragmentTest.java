package com.sylavel.pdl.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.event.RefreshOrderEvent;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.ui.activity.BorrowRecordActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.OrderDetailActivity;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshListView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Order detail reached through the records screen: its fields, cancel, status refreshes and error
 * view.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailFragmentTest {

    private StubServer server;
    private BorrowRecordActivity records;

    @Test
    public void anOrderOpensFromTheRecordsWithItsFieldsAndIsCancelled() {
        OrderDetailActivity detail = openOrder("13900090006");
        // The order is created in openOrder during the test, so its apply date is today in this
        // format, for example 2024-01-31.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppHarness.texts(detail.findViewById(R.id.content_view)).containsAll(java.util.Arrays.asList(
                "华为 Mate 10", "容量：64G；颜色：亮黑色", "申请日期", today, "月租金", "324.92元", "租期", "12月")));
        // A new order has status 1, which is the only status that shows the cancel button.
        state(detail, R.string.requesting, R.color.color_00aaea, View.VISIBLE);

        detail.findViewById(R.id.bt_cancel).performClick();
        AppHarness.waitUntil("the cancel dialog", () -> "取消租赁成功".equals(AppHarness.shownDialogMessage()));
        AppHarness.confirmDialog();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The result is not passed back to the records screen on its own, so it is handed over
        // here to trigger the records reload.
        shadowOf(records).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
        AppHarness.waitUntil("the cancelled order in the records",
                () -> AppHarness.texts(records.findViewById(R.id.content_view)).contains(records.getString(R.string.order_invalid)));
    }

    @Test
    public void aRefreshOrderEventReloadsItsStatusAndFailuresAreShown() {
        String phone = "13900090007";
        OrderDetailActivity detail = openOrder(phone);
        String id = server.getOrderIds(phone).get(0);
        // moved on by the back office while shown: the cancel fails with the server's reason
        server.setOrderStatus(id, 2);
        detail.findViewById(R.id.bt_cancel).performClick();
        AppHarness.waitUntil("the refusal", () -> "当前订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!detail.isFinishing());

        // Each row holds a server status, its label and its colour. Status 1 comes last so the
        // screen ends where it started.
        int[][] states = {{2, R.string.waiting_take_goods, R.color.color_00aaea}, {3, R.string.waiting_pay, R.color.color_00aaea},
                {4, R.string.over_due, R.color.color_ff8261}, {5, R.string.finish, R.color.color_27d659},
                {6, R.string.check_fail, R.color.color_e26055}, {7, R.string.order_invalid, R.color.color_999},
                {8, R.string.wait_deliver, R.color.color_00aaea}, {1, R.string.requesting, R.color.color_00aaea}};
        TextView label = (TextView) detail.findViewById(R.id.tv_order_state);
        for (int[] s : states) {
            server.setOrderStatus(id, s[0]);
            EventBus.getInstance().post(new RefreshOrderEvent());
            // The refresh is asynchronous, so the label is awaited before the colour and button
            // are checked.
            AppHarness.waitUntil("status " + s[0], () -> detail.getString(s[1]).equals(label.getText().toString()));
            state(detail, s[1], s[2], s[0] == 1 ? View.VISIBLE : View.GONE);
        }

        // With the server unreachable, the refresh shows the error view. Retry only succeeds once
        // the server is reachable again.
        AppHarness.reachServer(false);
        EventBus.getInstance().post(new RefreshOrderEvent());
        View status = detail.findViewById(R.id.main_multiplestatusview);
        AppHarness.waitUntil("the error view", () -> AppHarness.texts(status).contains("网络连接异常，请稍后重试"));
        AppHarness.reachServer(true);
        detail.findViewById(R.id.error_retry_view).performClick();
        AppHarness.waitUntil("the order again", () -> AppHarness.texts(status).contains("华为 Mate 10")
                && !AppHarness.texts(status).contains("网络连接异常，请稍后重试"));
    }

    private OrderDetailActivity openOrder(String phone) {
        server = AppHarness.server();
        MainActivity main = AppHarness.loginReady(phone);
        // Creates the order through the API, skipping the goods screens. Rent "324.92" and term
        // "12" show as 324.92元 and 12月. "亮黑色,64G" shows as capacity first, then colour.
        AppHarness.call(cb -> new HomeOrderApiImpl().createOrder(cb, "3", "3899", "324.92", "1", "亮黑色,64G", "12"));
        main.findViewById(R.id.tab3).performClick();
        // Lets the tab switch finish before its row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.borrow_record_layout).performClick();
        records = (BorrowRecordActivity) AppHarness.follow(main).get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.content_view)).getRefreshableView();
        // With a single order the adapter counts three items. The order itself is at position 1,
        // as the click below uses.
        AppHarness.waitUntil("the order in the records", () -> list.getAdapter().getCount() == 3);
        list.performItemClick(list.getChildAt(1), 1, 0);
        OrderDetailActivity detail = (OrderDetailActivity) AppHarness.follow(records).get();
        AppHarness.waitUntil("the order", () -> AppHarness.texts(detail.getWindow().getDecorView()).contains("华为 Mate 10"));
        return detail;
    }

    /**
     * Checks the status label text, its colour resolved from resources, and the cancel button's
     * visibility.
     */
    private static void state(Activity detail, int label, int colour, int cancel) {
        TextView state = (TextView) detail.findViewById(R.id.tv_order_state);
        assertEquals(detail.getString(label), state.getText().toString());
        assertEquals(ContextCompat.getColor(detail, colour), state.getCurrentTextColor());
        assertEquals(cancel, detail.findViewById(R.id.bt_cancel).getVisibility());
    }
}

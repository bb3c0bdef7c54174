package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshListView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The order records page: paging, pull to refresh, status views and opening an order.
 */
@RunWith(RobolectricTestRunner.class)
public class BorrowRecordActivityTest {

    /**
     * Set in each test and read by its lambdas.
     */
    private StubServer server;

    @Test
    public void recordsPageOnTheLastItemReloadOnPullAndOpenAnOrder() {
        server = AppHarness.server();
        String phone = "13900090004";
        MainActivity main = AppHarness.loginReady(phone);
        HomeOrderApiImpl orders = new HomeOrderApiImpl();
        // Each order after the first is created only after the previous one is cancelled. 11
        // orders is one more than a page of 10.
        for (int i = 0; i < 11; i++) {
            if (i > 0) {
                AppHarness.call(cb -> orders.cancelOrder(cb, server.getOrderIds(phone).get(0)));
            }
            AppHarness.call(cb -> orders.createOrder(cb, "3", "3899", "324.92", "1", "亮黑色,64G", "12"));
        }
        BorrowRecordActivity records = openRecords(main);
        PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.content_view);
        ListView list = pull.getRefreshableView();
        AppHarness.waitUntil("page 1", () -> rows(list) == 10);
        assertEquals(records.getString(R.string.load_more_label), footer(list));

        // page 2 fails; the next swipe asks for it again
        AppHarness.reachServer(false);
        // A slow swipe up to the last row asks for the next page.
        swipe(pull, -3000);
        AppHarness.waitUntil("the failure", () -> "网络连接异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        AppHarness.reachServer(true);
        // A page that failed is requested again by the next swipe.
        swipe(pull, -3000);
        AppHarness.waitUntil("page 2", () -> rows(list) == 11);
        assertEquals(records.getString(R.string.no_more_label), footer(list));

        // Back to the top first, so the pull starts from the list's head.
        swipe(pull, 3000);
        AppHarness.pull(pull);
        AppHarness.waitUntil("page 1 again", () -> rows(list) == 10);
        assertEquals(records.getString(R.string.load_more_label), footer(list));

        // Position 0 is the header, so position 1 is the first order, whose id is index 0 of the
        // server's list.
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(server.getOrderIds(phone).get(0), detail.getStringExtra("order_id"));
    }

    @Test
    public void errorEmptyAndRetryViewsAndAFailedPullKeepsTheRows() {
        server = AppHarness.server();
        String phone = "13900090005";
        MainActivity main = AppHarness.loginReady(phone);
        // Offline before the page opens, so its first load shows the error view.
        AppHarness.reachServer(false);
        BorrowRecordActivity records = openRecords(main);
        View status = records.findViewById(R.id.main_multiplestatusview);
        AppHarness.waitUntil("the error view", () -> AppHarness.texts(status).contains("网络连接异常，请稍后重试"));

        AppHarness.reachServer(true);
        records.findViewById(R.id.error_retry_view).performClick();
        // With no orders yet, the retry leads to the empty view.
        AppHarness.waitUntil("the empty view", () -> AppHarness.texts(status).contains(records.getString(R.string.now_no_order)));

        AppHarness.call(cb -> new HomeOrderApiImpl().createOrder(cb, "3", "3899", "324.92", "1", "亮黑色,64G", "12"));
        records.findViewById(R.id.empty_retry_view).performClick();
        PullToRefreshListView pull = (PullToRefreshListView) records.findViewById(R.id.content_view);
        AppHarness.waitUntil("the order", () -> pull.getVisibility() == View.VISIBLE && rows(pull.getRefreshableView()) == 1);

        // a pull that fails tells why, keeps the rows and ends the refresh, so the next pull works
        AppHarness.reachServer(false);
        AppHarness.pull(pull);
        AppHarness.waitUntil("the failure", () -> "网络连接异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows(pull.getRefreshableView()));
        assertEquals(View.VISIBLE, pull.getVisibility());
        AppHarness.reachServer(true);
        // The cancelled order stays listed next to the new one, so there are 2 rows.
        AppHarness.call(cb -> new HomeOrderApiImpl().cancelOrder(cb, server.getOrderIds(phone).get(0)));
        AppHarness.call(cb -> new HomeOrderApiImpl().createOrder(cb, "4", "3299", "549.83", "1", "黑色,64G", "6"));
        AppHarness.pull(pull);
        AppHarness.waitUntil("the new order", () -> rows(pull.getRefreshableView()) == 2);
    }

    private static int rows(ListView list) {
        // The adapter counts two rows beyond the orders, the last being the load-more footer.
        return list.getAdapter().getCount() - 2;
    }

    private static String footer(ListView list) {
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        TextView text = (TextView) ((ViewGroup) footer).getChildAt(0);
        // Null when the footer's text is hidden.
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    /** A person's slow swipe (no fling) by dy, up or down the list. */
    private static void swipe(View pull, int dy) {
        // 20 moves of dy/20 (150 px each for 3000), 500 ms apart, up at 11 s. The slow pace keeps
        // the lift from counting as a fling.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 20; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500 * i, MotionEvent.ACTION_MOVE, 100, 200 + dy * i / 20, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 11000, MotionEvent.ACTION_UP, 100, 200 + dy, 0));
    }

    private static BorrowRecordActivity openRecords(MainActivity main) {
        main.findViewById(R.id.tab3).performClick();
        // Idle so the person tab's views exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.borrow_record_layout).performClick();
        return (BorrowRecordActivity) AppHarness.follow(main).get();
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshListView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RepaymentActivityTest {

    /**
     * A logged-in user with ID card, a Baofu card bound and the reviews passed (through the app's own
     * calls), who leased goods 4 (3299 yuan, 6 months); the back office then moves the order to status.
     */
    static void leaseMoved(StubServer server, String phone, int status) {
        AppHarness.login(phone);
        AppHarness.uploadIdCard();
        ApiClient api = ApiClient.getInstance();
        String trans = api.preBindBaofuCard("6222020012345678", "中国工商银行", "ICBC", phone).toBlocking().first().trans_id;
        api.confirmBaofuBind(trans, server.getLastVerifyCode(phone)).toBlocking().first();
        for (String item : new String[]{"user_info", "yys_data", "delivery_address"}) {
            server.review(phone, item, true);
        }
        api.submitLoanApplication("4", "", "", "1", "黑色,64G", "6").toBlocking().first();
        server.setOrderStatus(server.getOrderIds(phone).get(0), status);
    }

    /** From the program's start: person tab, order history, the order, its repay button. */
    static Activity[] openCashierDesk() {
        MainActivity main = (MainActivity) AppHarness.launch().get();
        main.findViewById(R.id.tab3).performClick();
        AppHarness.waitUntil("the person tab", () -> main.findViewById(R.id.borrow_record_layout) != null);
        main.findViewById(R.id.borrow_record_layout).performClick();
        BorrowRecordActivity records = (BorrowRecordActivity) AppHarness.follow(main).get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.content_view)).getRefreshableView();
        AppHarness.waitUntil("the order in the list", () -> AppHarness.texts(list).contains("小米 MIX 2"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        OrderDetailActivity detail = (OrderDetailActivity) AppHarness.follow(records).get();
        AppHarness.waitUntil("the repay button", () -> detail.findViewById(R.id.bt_repay).isShown());
        detail.findViewById(R.id.bt_repay).performClick();
        return new Activity[]{detail, AppHarness.follow(detail).get()};
    }

    @Test
    public void repaysAnOverdueOrderFromItsDetail() {
        StubServer server = AppHarness.server();
        leaseMoved(server, "13900130101", 4);
        Activity[] screens = openCashierDesk();
        Activity detail = screens[0];
        RepaymentActivity repay = (RepaymentActivity) screens[1];
        List<String> texts = AppHarness.texts(repay.getWindow().getDecorView());
        // 3 days late: 0.1% of 3299 a day
        assertTrue(texts.toString(), texts.contains("已逾期3天") && texts.contains("3299") && texts.contains("9.9")
                && texts.contains("3308.90") && texts.contains("13900130101"));
        repay.findViewById(R.id.tv_send_code).performClick();
        AppHarness.waitUntil("the repay button enabled", () -> repay.findViewById(R.id.bt_repay1).isEnabled());
        ((EditText) repay.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode("13900130101"));
        repay.findViewById(R.id.bt_repay1).performClick();
        assertEquals("确认还款3308.90元吗？", AppHarness.dialogMessage());
        AppHarness.confirmDialog();
        // billing answers unpaid: the reason shows inline
        AppHarness.waitUntil("the inline tip", () -> repay.findViewById(R.id.ll_error_tip).isShown());
        assertTrue(AppHarness.texts(repay.findViewById(R.id.ll_error_tip)).toString().contains("扣款未成功"));
        server.setRepaymentPaid(true);
        try {
            repay.findViewById(R.id.bt_repay1).performClick();
            AppHarness.confirmDialog();
            assertEquals(repay.getString(R.string.repay_request_commit_success), AppHarness.dialogMessage());
            AppHarness.confirmDialog();
        } finally {
            server.setRepaymentPaid(false);
        }
        assertTrue(repay.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(repay).getResultCode());
        AppHarness.waitUntil("the order detail refreshed", () -> AppHarness.texts(detail.getWindow().getDecorView())
                .contains(detail.getString(R.string.finish)) && !detail.findViewById(R.id.bt_repay).isShown());
    }
}

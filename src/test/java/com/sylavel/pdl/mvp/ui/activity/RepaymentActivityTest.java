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
        // Pre-binding returns a trans_id. The confirm pairs it with the code the server sent to
        // this phone for that pre-bind.
        String trans = api.preBindBaofuCard("6222020012345678", "中国工商银行", "ICBC", phone).toBlocking().first().trans_id;
        api.confirmBaofuBind(trans, server.getLastVerifyCode(phone)).toBlocking().first();
        for (String item : new String[]{"user_info", "yys_data", "delivery_address"}) {
            server.review(phone, item, true);
        }
        // Goods "4" over "6" months, the lease described above.
        api.submitLoanApplication("4", "", "", "1", "黑色,64G", "6").toBlocking().first();
        // The status can only be set once the order exists: the user's first order.
        server.setOrderStatus(server.getOrderIds(phone).get(0), status);
    }

    /** From the program's start: person tab, order history, the order, its repay button. */
    static Activity[] openCashierDesk() {
        MainActivity main = (MainActivity) AppHarness.launch().get();
        main.findViewById(R.id.tab3).performClick();
        // The person tab's views are inflated asynchronously; the row is null until then.
        AppHarness.waitUntil("the person tab", () -> main.findViewById(R.id.borrow_record_layout) != null);
        main.findViewById(R.id.borrow_record_layout).performClick();
        BorrowRecordActivity records = (BorrowRecordActivity) AppHarness.follow(main).get();
        ListView list = ((PullToRefreshListView) records.findViewById(R.id.content_view)).getRefreshableView();
        AppHarness.waitUntil("the order in the list", () -> AppHarness.texts(list).contains("小米 MIX 2"));
        // Position and child 1, not 0, are what pick the order in the refreshable list.
        list.performItemClick(list.getChildAt(1), 1, 0);
        OrderDetailActivity detail = (OrderDetailActivity) AppHarness.follow(records).get();
        AppHarness.waitUntil("the repay button", () -> detail.findViewById(R.id.bt_repay).isShown());
        detail.findViewById(R.id.bt_repay).performClick();
        // The order detail first, then the cashier desk it started; callers rely on that order.
        return new Activity[]{detail, AppHarness.follow(detail).get()};
    }

    @Test
    public void repaysAnOverdueOrderFromItsDetail() {
        StubServer server = AppHarness.server();
        // Status 4 gives the overdue case checked below.
        leaseMoved(server, "13900130101", 4);
        Activity[] screens = openCashierDesk();
        Activity detail = screens[0];
        RepaymentActivity repay = (RepaymentActivity) screens[1];
        // 3299 × 0.1% × 3 = 9.897, shown as 9.9; the total is 3299 + 9.9 = 3308.90.
        List<String> texts = AppHarness.texts(repay.getWindow().getDecorView());
        // 3 days late: 0.1% of 3299 a day
        assertTrue(texts.toString(), texts.contains("已逾期3天") && texts.contains("3299") && texts.contains("9.9")
                && texts.contains("3308.90") && texts.contains("13900130101"));
        AppHarness.click(repay, R.id.tv_send_code);
        // The repay button is enabled only once a code has been requested.
        AppHarness.waitUntil("the repay button enabled", () -> repay.findViewById(R.id.bt_repay1).isEnabled());
        ((EditText) repay.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode("13900130101"));
        AppHarness.click(repay, R.id.bt_repay1);
        // The confirm dialog states the total with two decimals.
        assertEquals("确认还款3308.90元吗？", AppHarness.dialogMessage());
        AppHarness.confirmDialog();
        // billing answers unpaid: the reason shows inline
        AppHarness.waitUntil("the inline tip", () -> repay.findViewById(R.id.ll_error_tip).isShown());
        assertTrue(AppHarness.texts(repay.findViewById(R.id.ll_error_tip)).toString().contains("扣款未成功"));
        // The stub answers unpaid by default. The flag is reset in finally, even when an assertion
        // fails, so later tests still see that default.
        server.setRepaymentPaid(true);
        try {
            AppHarness.click(repay, R.id.bt_repay1);
            AppHarness.confirmDialog();
            assertEquals(repay.getString(R.string.repay_request_commit_success), AppHarness.dialogMessage());
            AppHarness.confirmDialog();
        } finally {
            server.setRepaymentPaid(false);
        }
        assertTrue(repay.isFinishing());
        // RESULT_OK is returned, and the detail then shows the order finished without its repay
        // button.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(repay).getResultCode());
        AppHarness.waitUntil("the order detail refreshed", () -> AppHarness.texts(detail.getWindow().getDecorView())
                .contains(detail.getString(R.string.finish)) && !detail.findViewById(R.id.bt_repay).isShown());
    }
    @Test
    public void codeRulesServerRefusalsAndAMissingOrder() {
        StubServer server = AppHarness.server();
        // Status 3: not yet due, 30 days left, and no overdue line (ll_dedit hidden).
        leaseMoved(server, "13900130102", 3);
        RepaymentActivity repay = (RepaymentActivity) openCashierDesk()[1];
        List<String> texts = AppHarness.texts(repay.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("距还款日还有30天") && texts.contains("3299.00")
                && !repay.findViewById(R.id.ll_dedit).isShown());
        AppHarness.click(repay, R.id.tv_send_code);
        AppHarness.waitUntil("the repay button enabled", () -> repay.findViewById(R.id.bt_repay1).isEnabled());
        EditText code = (EditText) repay.findViewById(R.id.et_verify_code);
        // Empty code gives one toast and five digits another: the code must be six digits.
        AppHarness.click(repay, R.id.bt_repay1);
        assertEquals(repay.getString(R.string.please_input_verify_code), ShadowToast.getTextOfLatestToast());
        code.setText("12345");
        AppHarness.click(repay, R.id.bt_repay1);
        assertEquals(repay.getString(R.string.please_input_correct_code), ShadowToast.getTextOfLatestToast());
        // A six-digit code that is surely not the issued one.
        code.setText("000000".equals(server.getLastVerifyCode("13900130102")) ? "111111" : "000000");
        AppHarness.click(repay, R.id.bt_repay1);
        AppHarness.confirmDialog();
        AppHarness.waitUntil("the wrong code toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // paid elsewhere meanwhile: the server's refusal (1003) comes as a dialog, for the confirm and for a new code
        server.setOrderStatus(server.getOrderIds("13900130102").get(0), 5);
        // Now the issued code, so the refusal below comes from the order's status and not the
        // code.
        code.setText(server.getLastVerifyCode("13900130102"));
        AppHarness.click(repay, R.id.bt_repay1);
        AppHarness.confirmDialog();
        assertEquals("当前订单无需还款", AppHarness.dialogMessage());
        AppHarness.confirmDialog();
        AppHarness.click(repay, R.id.tv_send_code);
        assertEquals("当前订单无需还款", AppHarness.dialogMessage());
        // The refusal neither shows the inline tip nor closes the cashier desk.
        assertTrue(!repay.findViewById(R.id.ll_error_tip).isShown() && !repay.isFinishing());
        // without the order (no extras, or extras without it) the cashier desk only closes
        assertTrue(org.robolectric.Robolectric.buildActivity(RepaymentActivity.class).setup().get().isFinishing());
        android.content.Intent other = new android.content.Intent(repay, RepaymentActivity.class).putExtra("order_id", "1");
        assertTrue(org.robolectric.Robolectric.buildActivity(RepaymentActivity.class, other).setup().get().isFinishing());
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.lianlian.LianLianManager;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Bank card binding from the person tab, through the Baofu and LianLian channels.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardManagerActivityTest {

    /** The app started again (its home card fetched anew), on the person tab; then its bank card row. */
    static BankCardManagerActivity openManager() {
        // The launch fetches the home card again, and its real name fills the form, so the wait
        // comes first.
        MainActivity main = (MainActivity) AppHarness.launch().get();
        AppHarness.waitUntil("the home card", () -> UserSessionImpl.getInstance().getUser().getHomeCardInfo() != null);
        main.findViewById(R.id.tab3).performClick();
        AppHarness.waitUntil("the person tab", () -> main.findViewById(R.id.my_bank_manage) != null);
        AppHarness.click(main, R.id.my_bank_manage);
        BankCardManagerActivity manager = (BankCardManagerActivity) AppHarness.follow(main).get();
        // The page shows either the bind form or the bound card. Each view may not be inflated
        // yet, hence the null checks.
        AppHarness.waitUntil("the page", () -> manager.findViewById(R.id.bt_commit) != null && manager.findViewById(R.id.bt_commit).isShown()
                || manager.findViewById(R.id.tv_bank_card_num) != null && manager.findViewById(R.id.tv_bank_card_num).isShown());
        return manager;
    }

    /** On a screen showing the bind form: the card number, committed, opens Baofu's screen. */
    static BaofuBankCardBindActivity openBaofu(Activity host, String cardNo) {
        ((EditText) host.findViewById(R.id.et_bank_card_num)).setText(cardNo);
        AppHarness.click(host, R.id.bt_commit);
        // Only a card number the manager accepts opens Baofu's screen.
        return (BaofuBankCardBindActivity) AppHarness.follow(host).get();
    }

    /** Baofu's screen: the phone, its code, the confirm, back to the host with the result and its dialog. */
    static void bindThroughBaofu(StubServer server, Activity host, BaofuBankCardBindActivity baofu, String mobile) {
        ((EditText) baofu.findViewById(R.id.et_phone_num)).setText(mobile);
        AppHarness.click(baofu, R.id.tv_send_code);
        // The confirm button turns on only after the code is sent.
        AppHarness.waitUntil("the confirm button", () -> baofu.findViewById(R.id.bt_confirm_bind).isEnabled());
        ((EditText) baofu.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode(mobile));
        AppHarness.click(baofu, R.id.bt_confirm_bind);
        // Baofu's screen finishes once the server confirms. The host sees the result only when the
        // harness hands it over.
        AppHarness.waitUntil("the bind confirmed", baofu::isFinishing);
        AppHarness.returnResult(host, baofu);
        assertEquals(host.getString(R.string.bind_card_success), AppHarness.dialogMessage());
        AppHarness.confirmDialog();
    }

    static List<String> texts(Activity activity) {
        return AppHarness.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void bindsACardThroughBaofuFromThePersonTabAndShowsIt() {
        StubServer server = AppHarness.server();
        AppHarness.login("13900130001");
        AppHarness.uploadIdCard();
        BankCardManagerActivity manager = openManager();
        assertEquals(UserSessionImpl.getInstance().getUser().getHomeCardInfo().realName,
                ((EditText) manager.findViewById(R.id.et_real_name)).getText().toString());
        BaofuBankCardBindActivity baofu = openBaofu(manager, "6222 0200 1234 5678");
        // Spaces are dropped and the number masked: the first 6 digits, 6 stars and the last 4,
        // making 16 characters. The bank is named from the number.
        assertTrue(texts(baofu).toString(), texts(baofu).contains("622202******5678") && texts(baofu).contains("中国工商银行"));
        bindThroughBaofu(server, manager, baofu, "13900130009");
        AppHarness.waitUntil("the card package", () -> manager.findViewById(R.id.tv_bank_card_num) != null
                && manager.findViewById(R.id.tv_bank_card_num).isShown());
        // The card package shows only the last 4 digits, in groups of four.
        assertTrue(texts(manager).toString(), texts(manager).contains("中国工商银行") && texts(manager).contains("**** **** **** 5678")
                && texts(manager).contains(manager.getString(R.string.card_package))
                && texts(manager).contains("姓名：" + UserSessionImpl.getInstance().getUser().getHomeCardInfo().realName));
    }

    @Test
    public void idAuthFirstThenCardNumberRulesAndTheLianLianChannelRefusingUntilPaid() {
        StubServer server = AppHarness.server();
        MainActivity main = AppHarness.login("13900130002");
        main.findViewById(R.id.tab3).performClick();
        AppHarness.waitUntil("the person tab", () -> main.findViewById(R.id.my_bank_manage) != null);
        AppHarness.click(main, R.id.my_bank_manage);
        assertEquals(main.getString(R.string.please_auth_id_then_bind), AppHarness.dialogMessage());
        // Without an id card, the manager is never opened, only the dialog.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        AppHarness.confirmDialog();
        AppHarness.uploadIdCard();
        // Payment type 0 sends the bind through LianLian. The finally puts back type 1 and clears
        // the agreement, even when an assertion fails.
        server.setPaymentType(0);
        try {
            BankCardManagerActivity manager = openManager();
            AppHarness.click(manager, R.id.bt_commit);
            // An empty number is refused before any request.
            assertEquals(manager.getString(R.string.please_input_bank_num), ShadowToast.getTextOfLatestToast());
            ((EditText) manager.findViewById(R.id.et_bank_card_num)).setText("6222 0200 12");
            AppHarness.click(manager, R.id.bt_commit);
            // 10 digits is too short for a card number.
            assertEquals(manager.getString(R.string.bank_card_num_no_exist), ShadowToast.getTextOfLatestToast());
            ((EditText) manager.findViewById(R.id.et_bank_card_num)).setText("6222 0200 1234 5678");
            AppHarness.click(manager, R.id.bt_commit);
            // Without a bind agreement, LianLian refuses and the form stays, with no card bound.
            assertEquals("连连支付暂不可用，银行卡未绑定", AppHarness.dialogMessage());
            AppHarness.confirmDialog();
            assertTrue(manager.findViewById(R.id.bt_commit).isShown() && !UserSessionImpl.getInstance().isBankCardBound());

            // the bind paid, as only a test's own call sets it: the agreement binds the card
            LianLianManager.setBindAgreement("LL2026121300001");
            AppHarness.click(manager, R.id.bt_commit);
            assertEquals(manager.getString(R.string.bind_card_success), AppHarness.dialogMessage());
            AppHarness.confirmDialog();
            AppHarness.waitUntil("the card package", () -> texts(manager).contains("**** **** **** 5678"));
        } finally {
            LianLianManager.setBindAgreement(null);
            server.setPaymentType(1);
        }
    }

    @Test
    public void baofuRefusalsAndACancelledBind() {
        StubServer server = AppHarness.server();
        AppHarness.login("13900130003");
        AppHarness.uploadIdCard();
        BankCardManagerActivity manager = openManager();
        ((EditText) manager.findViewById(R.id.et_bank_card_num)).setText("6011 0000 0000 0000");
        // The server refuses this card number, so its toast comes asynchronously.
        AppHarness.click(manager, R.id.bt_commit);
        AppHarness.waitUntil("the card bin refused", () -> "暂不支持该银行卡".equals(ShadowToast.getTextOfLatestToast()));
        BaofuBankCardBindActivity baofu = openBaofu(manager, "6222 0200 1234 5678");
        ((EditText) baofu.findViewById(R.id.et_phone_num)).setText("1390013");
        AppHarness.click(baofu, R.id.tv_send_code);
        // 7 digits is no mobile number, so no code is sent.
        assertEquals(baofu.getString(R.string.user_mobile_fail), ShadowToast.getTextOfLatestToast());
        ((EditText) baofu.findViewById(R.id.et_phone_num)).setText("13900130003");
        AppHarness.click(baofu, R.id.tv_send_code);
        AppHarness.waitUntil("the confirm button", () -> baofu.findViewById(R.id.bt_confirm_bind).isEnabled());
        // Unticking the agreement turns confirm off, and ticking it again turns confirm back on.
        AppHarness.click(baofu, R.id.iv_read);
        assertTrue(!baofu.findViewById(R.id.bt_confirm_bind).isEnabled());
        AppHarness.click(baofu, R.id.iv_read);
        AppHarness.click(baofu, R.id.tv_agreement);
        assertTrue(Shadows.shadowOf(baofu).getNextStartedActivity().getStringExtra("webUrl").endsWith("protocol/entrust-xieyi.html"));
        ((EditText) baofu.findViewById(R.id.et_verify_code)).setText("123");
        AppHarness.click(baofu, R.id.bt_confirm_bind);
        // A 3-digit code is refused at once, with no request sent.
        assertEquals(baofu.getString(R.string.please_input_correct_code), ShadowToast.getTextOfLatestToast());
        ((EditText) baofu.findViewById(R.id.et_verify_code)).setText("000000".equals(server.getLastVerifyCode("13900130003")) ? "111111" : "000000");
        // The line above always picks a six-digit code other than the one sent, so the server
        // rejects it.
        AppHarness.click(baofu, R.id.bt_confirm_bind);
        AppHarness.waitUntil("the wrong code toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        baofu.findViewById(R.id.iv_back).performClick();
        // Backing out of Baofu returns a cancel, which the manager reports in a dialog and keeps
        // the form.
        AppHarness.returnResult(manager, baofu);
        assertEquals(manager.getString(R.string.user_cancel_bind_bank_card), AppHarness.dialogMessage());
        assertTrue(manager.findViewById(R.id.bt_commit).isShown());
    }

    @Test
    public void changesTheCardOnceNoOrderIsOpen() {
        StubServer server = AppHarness.server();
        RepaymentActivityTest.leaseMoved(server, "13900130004", 1);
        BankCardManagerActivity manager = openManager();
        // layout_right opens the menu that holds the change button.
        AppHarness.click(manager, R.id.layout_right);
        AppHarness.click(manager, R.id.btn_change_bank_card);
        assertEquals("您有未完成的订单，暂不能更换银行卡", AppHarness.dialogMessage());
        AppHarness.confirmDialog();
        // Once the order is moved to status 7, the change is allowed.
        server.setOrderStatus(server.getOrderIds("13900130004").get(0), 7);
        AppHarness.click(manager, R.id.layout_right);
        AppHarness.click(manager, R.id.btn_change_bank_card);
        BankCardModifyActivity modify = (BankCardModifyActivity) AppHarness.follow(manager).get();
        AppHarness.waitUntil("the bind form", () -> modify.findViewById(R.id.bt_commit).isShown());
        assertTrue(texts(modify).contains(modify.getString(R.string.bank_card_modify)));
        bindThroughBaofu(server, modify, openBaofu(modify, "6228 4800 1234 4321"), "13900130004");
        // The modify screen closes with RESULT_OK. The manager reloads only when handed that
        // result.
        assertTrue(modify.isFinishing() && Shadows.shadowOf(modify).getResultCode() == Activity.RESULT_OK);
        AppHarness.returnResult(manager, modify);
        AppHarness.waitUntil("the new card", () -> texts(manager).contains("**** **** **** 4321"));
        assertTrue(texts(manager).contains("中国农业银行"));
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankCardManagerActivityTest {

    /** Logs in, uploads the ID card and starts the app again, so its home card knows the ID; returns the person tab's host. */
    static MainActivity userWithIdCard(String phone) {
        AppHarness.login(phone);
        AppHarness.uploadIdCard();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        AppHarness.waitUntil("the ID card in the home card",
                () -> UserSessionImpl.getInstance().getUser().getHomeCardInfo().certified.idCard == 1);
        main.findViewById(R.id.tab3).performClick();
        AppHarness.waitUntil("the person tab", () -> main.findViewById(R.id.my_bank_manage) != null);
        return main;
    }

    @Test
    public void bindsACardThroughBaofuFromThePersonTabAndShowsIt() {
        StubServer server = AppHarness.server();
        MainActivity main = userWithIdCard("13900130001");
        main.findViewById(R.id.my_bank_manage).performClick();
        BankCardManagerActivity manager = (BankCardManagerActivity) AppHarness.follow(main).get();
        AppHarness.waitUntil("the bind form", () -> manager.findViewById(R.id.bt_commit) != null
                && manager.findViewById(R.id.bt_commit).isShown());
        assertEquals(UserSessionImpl.getInstance().getUser().getHomeCardInfo().realName,
                ((EditText) manager.findViewById(R.id.et_real_name)).getText().toString());
        ((EditText) manager.findViewById(R.id.et_bank_card_num)).setText("6222 0200 1234 5678");
        manager.findViewById(R.id.bt_commit).performClick();
        BaofuBankCardBindActivity baofu = (BaofuBankCardBindActivity) AppHarness.follow(manager).get();
        List<String> texts = AppHarness.texts(baofu.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("622202******5678") && texts.contains("中国工商银行"));
        ((EditText) baofu.findViewById(R.id.et_phone_num)).setText("13900130009");
        baofu.findViewById(R.id.tv_send_code).performClick();
        AppHarness.waitUntil("the confirm button", () -> baofu.findViewById(R.id.bt_confirm_bind).isEnabled());
        ((EditText) baofu.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode("13900130009"));
        baofu.findViewById(R.id.bt_confirm_bind).performClick();
        AppHarness.waitUntil("the bind confirmed", baofu::isFinishing);
        AppHarness.returnResult(manager, baofu);
        assertEquals(manager.getString(R.string.bind_card_success), AppHarness.dialogMessage());
        AppHarness.confirmDialog();
        AppHarness.waitUntil("the card package", () -> manager.findViewById(R.id.tv_bank_card_num) != null
                && manager.findViewById(R.id.tv_bank_card_num).isShown());
        texts = AppHarness.texts(manager.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("中国工商银行") && texts.contains("**** **** **** 5678")
                && texts.contains(manager.getString(R.string.card_package)));
    }
}

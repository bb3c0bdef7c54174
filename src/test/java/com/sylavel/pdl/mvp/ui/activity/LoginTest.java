package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.igexin.sdk.GTIntentService;
import com.sylavel.pdl.event.LoginEvent;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.service.GetuiIntentService;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.stub.server.StubServer;

import cn.tongdun.android.shell.FMAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logsInFromTheThirdTabAndOpensTheLoggedInTabs() {
        // Subscribe before anything else so the one LoginEvent from this login is caught; the
        // count below must be exactly one.
        List<Object> events = new ArrayList<>();
        EventBus.getInstance().toObservable(LoginEvent.class).subscribe(events::add);
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        click(main, R.id.tab3);
        LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
        // Starting the push service with client id "cid-8" before logging in makes the login send
        // it to the server as the device's first field, which the assertion at the end checks.
        Intent push = new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-8");
        Robolectric.buildService(GetuiIntentService.class, push).create().startCommand(0, 1);
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13900080001");
        click(login, R.id.tv_send_code);
        // The stub server issues the code asynchronously, so the test waits for it before reading
        // it back.
        AppHarness.waitUntil("the code", () -> server.getLastVerifyCode("13900080001") != null);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(server.getLastVerifyCode("13900080001"));
        click(login, R.id.bt_register);
        // A successful login finishes LoginActivity, so finishing is the sign that the request
        // came back.
        AppHarness.waitUntil("login finished", login::isFinishing);
        assertEquals("cid-8", server.getDevice("13900080001")[0]);
        // The device's second field must be whatever FMAgent.onEvent returns for the login screen.
        assertEquals(FMAgent.onEvent(login), server.getDevice("13900080001")[1]);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, events.size());
        UserInfo user = UserSessionImpl.getInstance().getUser();
        assertEquals("13900080001", user.getMobile());
        assertFalse(user.getSession_token().isEmpty());
        // Once logged in, tabs 2 and 3 select in place; no started activity means LoginActivity is
        // not opened again.
        click(main, R.id.tab2);
        assertTrue(main.findViewById(R.id.tab2).isSelected());
        click(main, R.id.tab3);
        assertTrue(main.findViewById(R.id.tab3).isSelected());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sendCodeNeedsAValidPhoneAndCountsDownSixtySeconds() {
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        click(main, R.id.tab2);
        LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
        EditText phone = (EditText) login.findViewById(R.id.et_phone_num);
        TextView send = (TextView) login.findViewById(R.id.tv_send_code);
        // Ten digits: refused locally with a toast, the button stays enabled, and no code reaches
        // the server.
        phone.setText("1390008000");
        click(login, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());
        assertNull(server.getLastVerifyCode("1390008000"));

        phone.setText("13900080002");
        click(login, R.id.tv_send_code);
        AppHarness.waitUntil("the code toast", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.getLastVerifyCode("13900080002"));
        assertFalse(send.isEnabled());
        // The countdown starts at 59 right after sending. After 30 s it is still disabled; after
        // 61 s in all it shows its original text again, so the countdown lasts 60 seconds.
        assertEquals("59秒后重发", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void loginChecksAgreementPhoneAndCodeAndShowsTheServersRefusal() {
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        click(main, R.id.tab3);
        LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
        EditText phone = (EditText) login.findViewById(R.id.et_phone_num);
        EditText code = (EditText) login.findViewById(R.id.et_verify_code);

        // Nine digits: the phone is checked first, before the code and the agreement.
        phone.setText("139000800");
        code.setText("123456");
        click(login, R.id.bt_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13900080003");
        // A valid phone with a two-digit code fails the format check before any request.
        code.setText("12");
        click(login, R.id.bt_register);
        assertEquals("验证码格式不正确", ShadowToast.getTextOfLatestToast());

        code.setText("000000");
        // The agreement starts ticked, so the first tap unticks it and disables the button.
        click(login, R.id.iv_read);
        assertFalse(login.findViewById(R.id.bt_register).isEnabled());
        // performClick still runs the listener on a disabled view, which is why the agreement
        // toast can be seen.
        click(login, R.id.bt_register);
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());

        click(login, R.id.iv_read);
        assertTrue(login.findViewById(R.id.bt_register).isEnabled());
        // "000000" was never issued for this number, so the server refuses it: the screen stays
        // open and no session is stored.
        click(login, R.id.bt_register);
        AppHarness.waitUntil("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserSessionImpl.getInstance().isLoggedIn());

        click(login, R.id.tv_agreement);
        WebViewActivity web = (WebViewActivity) AppHarness.follow(login).get();
        assertTrue(AppHarness.texts(web.findViewById(R.id.title_bar)).contains("注册协议"));
        // The agreement page is loaded from the server's base URL with the app name as a query
        // parameter.
        assertEquals(server.getBaseUrl() + "protocol/register.html?name=sancxinzu",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A tap, and the frame after it (the debouncing click listeners take taps again only then). */
    static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

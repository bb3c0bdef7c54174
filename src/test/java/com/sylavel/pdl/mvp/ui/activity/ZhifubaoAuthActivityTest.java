package com.sylavel.pdl.mvp.ui.activity;

import static com.sylavel.pdl.AppHarness.clickDialog;
import static com.sylavel.pdl.AppHarness.follow;
import static com.sylavel.pdl.AppHarness.location;
import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nothing in the app opens the Alipay info page: the tests start it after logging in. */
@RunWith(RobolectricTestRunner.class)
public class ZhifubaoAuthActivityTest {

    @Test
    public void alipayFromItsInfoPage() {
        StubServer server = AppHarness.server();
        String phone = "13900120003";
        MainActivity main = AppHarness.login(phone);
        server.review(phone, "id_card", true);
        server.review(phone, "user_info", true);
        server.review(phone, "yys_data", true);
        // The auth centre is opened and refreshed first; the info page is then started directly.
        AppHarness.pullUntil(AppHarness.openAuthCentre(main).get(), R.id.auth_yys, 1);
        AuthInfoZhifubaoActivity info = Robolectric.buildActivity(AuthInfoZhifubaoActivity.class).setup().get();
        info.findViewById(R.id.bt_reauth).performClick();
        ZhifubaoAuthActivity alipay = (ZhifubaoAuthActivity) follow(info).get();
        waitUntil("the Alipay page", () -> shadowOf(web(alipay)).getLastLoadedUrl() != null);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(alipay).getSettings().getMixedContentMode());
        // The alipays: scheme is handed to the system as ACTION_VIEW.
        assertTrue(shadowOf(web(alipay)).getWebViewClient().shouldOverrideUrlLoading(web(alipay), "alipays://platformapi/startapp"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(alipay).getNextStartedActivity().getAction());
        // The success callback is reached from the page that was loaded.
        String callback = location(shadowOf(web(alipay)).getLastLoadedUrl());
        assertTrue(callback, callback.contains("payday-loan-core/alipay/success"));
        assertTrue(shadowOf(web(alipay)).getWebViewClient().shouldOverrideUrlLoading(web(alipay), callback));
        clickDialog("支付宝认证已提交", "完成");
        // After "完成", the auth centre is started with CLEAR_TOP and the page closes.
        Intent back = shadowOf(alipay).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && alipay.isFinishing());
    }

    /** An earlier step not done blocks re-auth with its message; code 1003 shows the text and closes. */
    @Test
    public void refusedBeforeTheIdentity() {
        AppHarness.server();
        // No review has passed, so identity is the missing step.
        AppHarness.openAuthCentre(AppHarness.login("13900120004"));
        AuthInfoZhifubaoActivity info = Robolectric.buildActivity(AuthInfoZhifubaoActivity.class).setup().get();
        info.findViewById(R.id.bt_reauth).performClick();
        // The block comes as a dialog, and no page is started.
        clickDialog("请先认证身份证认证，再操作认证支付宝；", "知道了");
        assertNull(shadowOf(info).getNextStartedActivity());

        // Opened directly without identity, the page shows the server's text and closes.
        ZhifubaoAuthActivity alipay = Robolectric.buildActivity(ZhifubaoAuthActivity.class).setup().get();
        clickDialog("请先完成身份认证", "知道了");
        assertTrue(alipay.isFinishing());
    }

    private static WebView web(ZhifubaoAuthActivity alipay) {
        return (WebView) alipay.findViewById(R.id.content_view);
    }
}

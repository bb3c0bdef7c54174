package com.sylavel.pdl.mvp.ui.activity;

import static com.sylavel.pdl.AppHarness.clickDialog;
import static com.sylavel.pdl.AppHarness.dialogTexts;
import static com.sylavel.pdl.AppHarness.follow;
import static com.sylavel.pdl.AppHarness.location;
import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.fragment.AuthProcessDialogFragment;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YysAuthActivityTest {

    /** The auth centre's carrier item opens the carrier page, whose callback submits the task. */
    @Test
    public void carrierFromTheAuthCentre() {
        StubServer server = AppHarness.server();
        String phone = "13900120001";
        MainActivity main = AppHarness.login(phone);
        server.review(phone, "id_card", true);
        server.review(phone, "user_info", true);
        AuthCenterActivity centre = AppHarness.openAuthCentre(main).get();
        AppHarness.pullUntil(centre, R.id.auth_yys, 2);
        centre.findViewById(R.id.auth_yys).performClick();
        // The confirmation names the logged-in phone number.
        clickDialog("将对手机号13900120001进行运营商认证，是否继续？", "确定");
        YysAuthActivity yys = (YysAuthActivity) follow(centre).get();
        String url = loadedUrl(yys);
        // The carrier page must never mix http content into the https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(yys).getSettings().getMixedContentMode());
        // The steps dialog is shown over the page and is closed before the callback is fed in.
        AuthProcessDialogFragment steps = (AuthProcessDialogFragment) yys.getFragmentManager().findFragmentByTag("auth_process");
        assertTrue("the carrier steps are shown", steps != null && steps.getDialog().isShowing());
        steps.getDialog().findViewById(R.id.iv_close).performClick();

        String callback = location(url);
        // The first flow's callback carries a task_id.
        assertTrue(callback, callback.contains("yys_call_back") && callback.contains("task_id="));
        // True: the app intercepts the callback instead of loading it.
        assertTrue(shadowOf(web(yys)).getWebViewClient().shouldOverrideUrlLoading(web(yys), callback));
        clickDialog("运营商认证已提交", "下一步");
        // Two starts, read in start order: the address page first, then the auth centre with
        // CLEAR_TOP.
        assertEquals(MyAddressActivity.class.getName(), shadowOf(yys).getNextStartedActivity().getComponent().getClassName());
        Intent back = shadowOf(yys).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && yys.isFinishing());
    }

    /**
     * Re-auth from the carrier info page with the state callback (yys_type 2): the callback is
     * submitted; the same link once used comes back without a known state and fails.
     */
    @Test
    public void stateCallbackFromTheInfoPageAndAUsedLink() {
        StubServer server = AppHarness.server();
        String phone = "13900120002";
        // yys type "2" selects the state callback. It is restored to "1" in finally so other tests
        // keep the default.
        server.setYysType("2");
        try {
            MainActivity main = AppHarness.login(phone);
            server.review(phone, "id_card", true);
            server.review(phone, "user_info", true);
            // A failed carrier review makes the centre's item open the info page instead of asking
            // to continue.
            server.review(phone, "yys_data", false);
            AuthCenterActivity centre = AppHarness.openAuthCentre(main).get();
            AppHarness.pullUntil(centre, R.id.auth_yys, 4);
            centre.findViewById(R.id.auth_yys).performClick();
            AuthInfoYysActivity info = (AuthInfoYysActivity) follow(centre).get();
            info.findViewById(R.id.bt_reauth).performClick();
            clickDialog("将对手机号13900120002进行运营商认证，是否继续？", "确定");
            YysAuthActivity yys = (YysAuthActivity) follow(info).get();
            String url = loadedUrl(yys);

            String callback = location(url);
            assertTrue(callback, callback.startsWith(server.getBaseUrl()) && callback.contains("state=crawl")
                    && callback.contains("outUniqueId="));
            assertTrue(shadowOf(web(yys)).getWebViewClient().shouldOverrideUrlLoading(web(yys), callback));
            // The WebView is hidden once the callback is intercepted.
            assertEquals(View.GONE, web(yys).getVisibility());
            waitUntil("the submitted dialog", () -> dialogTexts().contains("运营商认证已提交"));

            // Asking for the same page again gives a link whose state the app doesn't know; it
            // reports failure and closes.
            String used = location(url);
            assertTrue(shadowOf(web(yys)).getWebViewClient().shouldOverrideUrlLoading(web(yys), used));
            clickDialog("运营商认证失败", "确定");
            assertTrue(yys.isFinishing());
        } finally {
            server.setYysType("1");
        }
    }

    private static WebView web(YysAuthActivity yys) {
        return (WebView) yys.findViewById(R.id.content_view);
    }

    private static String loadedUrl(YysAuthActivity yys) {
        waitUntil("the carrier page", () -> shadowOf(web(yys)).getLastLoadedUrl() != null);
        return shadowOf(web(yys)).getLastLoadedUrl();
    }
}

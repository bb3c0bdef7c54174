package com.sylavel.pdl.mvp.ui.activity;

import static com.sylavel.pdl.AppHarness.clickDialog;
import static com.sylavel.pdl.AppHarness.location;
import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZmxyAuthActivityTest {

    /** Nothing in the app opens this screen: the test starts it after logging in. */
    @Test
    public void zhimaRefusedWithoutIdentityThenAuthorised() {
        StubServer server = AppHarness.server();
        String phone = "13900120005";
        AppHarness.login(phone);
        ZmxyAuthActivity zmxy = Robolectric.buildActivity(ZmxyAuthActivity.class).setup().get();
        // Before the identity review, the callback carries authorize_status=false.
        String callback = location(loadedUrl(zmxy));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web(zmxy).getSettings().getMixedContentMode());
        // The WebView may never mix in http content.
        assertTrue(callback, callback.contains("/api/zmxy?authorize_status=false"));
        assertTrue(shadowOf(web(zmxy)).getWebViewClient().shouldOverrideUrlLoading(web(zmxy), callback));
        // The refusal closes the screen once the dialog is dismissed.
        clickDialog("请先完成身份认证", "确定");
        assertTrue(zmxy.isFinishing());

        // With identity passed, a fresh screen's callback succeeds and returns to the auth centre.
        server.review(phone, "id_card", true);
        ZmxyAuthActivity again = Robolectric.buildActivity(ZmxyAuthActivity.class).setup().get();
        callback = location(loadedUrl(again));
        assertTrue(shadowOf(web(again)).getWebViewClient().shouldOverrideUrlLoading(web(again), callback));
        clickDialog("芝麻信用认证成功", "完成");
        assertEquals(AuthCenterActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    private static WebView web(ZmxyAuthActivity zmxy) {
        return (WebView) zmxy.findViewById(R.id.content_view);
    }

    private static String loadedUrl(ZmxyAuthActivity zmxy) {
        waitUntil("the Zhima page", () -> shadowOf(web(zmxy)).getLastLoadedUrl() != null);
        return shadowOf(web(zmxy)).getLastLoadedUrl();
    }
}

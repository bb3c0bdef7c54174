package com.sylavel.pdl.mvp.ui.activity;

import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** The rent-process row opens its page; sms: and tel: go to the system; back walks the history. */
    @Test
    public void rentProcessPage() {
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        waitUntil("the home tab", () -> main.findViewById(R.id.rl_rent_machines) != null);
        main.findViewById(R.id.rl_rent_machines).performClick();
        WebViewActivity page = (WebViewActivity) AppHarness.follow(main).get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        // The rent-process row loads its page from the server's base URL.
        assertEquals(server.getBaseUrl() + "pick-up-flow-sancxinzu.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("租机流程"));

        WebViewClient client = shadowOf(web).getWebViewClient();
        for (String link : new String[]{"tel:4000000000", "sms:10690000"}) {
            // True means the app handled the link. Each getNextStartedActivity takes one started
            // intent, so every link is checked against its own ACTION_VIEW.
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            Intent system = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, system.getAction());
            assertEquals(link, system.getDataString());
        }
        String help = server.getBaseUrl() + "protocol/help.html";
        // False: ordinary http pages are left to the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, help));
        // the WebView goes on to the link itself: its history holds both pages
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(help);
        page.onBackPressed();
        // The first back only steps the WebView back; the second, with nothing behind, finishes
        // the page.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}

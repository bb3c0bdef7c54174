package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PromotionWebActivityTest {

    @Test
    public void page80ShowsThePromotionAndReportsIt() {
        StubServer server = AppHarness.server();
        Activity main = AppHarness.launch().get();
        // what PromotionManager's dialog hands on (the app never gets a promotion to show yet)
        Bundle promotion = new Bundle();
        promotion.putString("promote_id", "p14");
        promotion.putString("titleName", "新机推荐");
        promotion.putString("webUrl", server.getBaseUrl() + "protocol/help.html");
        promotion.putString("jump_type", "jump_type_dialog");
        // Page 80 opens PromotionWebActivity, as the follow below shows. The bundle's keys are
        // what that page reads.
        PageNavigator.navigate(main, 80, promotion, 0, null);

        PromotionWebActivity page = (PromotionWebActivity) AppHarness.follow(main).get();
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("新机推荐"));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webContent)).getChildAt(0);
        assertEquals(server.getBaseUrl() + "protocol/help.html", shadowOf(web).getLastLoadedUrl());
        // The report is sent asynchronously after the page opens.
        AppHarness.waitUntil("the feedback", () -> server.getFeedbacks().size() == 1);
        // A feedback record is promote_id then jump_type.
        assertEquals("p14/jump_type_dialog", String.join("/", server.getFeedbacks().get(0)));

        // from the notification or the repayment page's link: no jump_type, reported all the same
        promotion.remove("jump_type");
        promotion.putString("promote_id", "p15");
        PageNavigator.navigate(main, 80, promotion, 0, null);
        // Following brings the second page up; its report is what the wait below counts.
        AppHarness.follow(main);
        AppHarness.waitUntil("the second feedback", () -> server.getFeedbacks().size() == 2);
        // Without jump_type only the id is checked.
        assertEquals("p15", server.getFeedbacks().get(1)[0]);
    }
}

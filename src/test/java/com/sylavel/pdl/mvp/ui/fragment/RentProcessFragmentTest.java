package com.sylavel.pdl.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.activity.AfterSaleMaintainActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RentProcessFragmentTest {

    @Test
    public void rentTabShowsItsPageAndTheAfterSaleScreenSwitchesTabs() {
        StubServer server = AppHarness.server();
        // Logs in first, because the rent tab sends logged-out users to the login screen.
        MainActivity main = AppHarness.login("13900090008");
        main.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup web = (ViewGroup) main.findViewById(R.id.webContent);
        assertTrue(web.isShown());
        assertEquals(server.getBaseUrl() + "pick-up-flow-acmerent.html", shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());
        // The page's WebView refuses http resources inside an https page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) web.getChildAt(0)).getSettings().getMixedContentMode());
        assertTrue(AppHarness.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.rent_machinese_process)));

        main.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.after_sale_maintain).performClick();
        AfterSaleMaintainActivity afterSale = (AfterSaleMaintainActivity) AppHarness.follow(main).get();
        ViewGroup pages = (ViewGroup) afterSale.findViewById(R.id.fragmentContainer);
        tab(afterSale, true);
        // Only the left page is added at first. After switching, both pages stay in the container
        // and the hidden one is set to GONE.
        assertEquals(1, pages.getChildCount());
        afterSale.findViewById(R.id.rl_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab(afterSale, false);
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
        afterSale.findViewById(R.id.rl_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tab(afterSale, true);
        assertEquals(View.VISIBLE, pages.getChildAt(0).getVisibility());
        assertEquals(View.GONE, pages.getChildAt(1).getVisibility());
    }

    /**
     * Exactly one tab is selected, and only its underline is visible.
     */
    private static void tab(AfterSaleMaintainActivity screen, boolean left) {
        assertEquals(left, screen.findViewById(R.id.tv_left).isSelected());
        assertEquals(!left, screen.findViewById(R.id.tv_right).isSelected());
        assertEquals(left ? View.VISIBLE : View.GONE, screen.findViewById(R.id.line_left).getVisibility());
        assertEquals(left ? View.GONE : View.VISIBLE, screen.findViewById(R.id.line_right).getVisibility());
    }
}

package com.sylavel.pdl.statistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.EventDatabase;
import com.sylavel.pdl.mvp.ui.activity.LoginActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.widget.banner.BannerView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadBiServiceTest {

    @Test
    public void aPersonsTapsPast50AreUploadedOnceWithTheirPagesAndViewsAndRemoved() {
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        // logged out, tabs 2 and 3 open the login form: a short number, send code, then back
        for (int i = 0; i < 25; i++) {
            AppHarness.tap(main.findViewById(i % 2 == 0 ? R.id.tab2 : R.id.tab3));
            LoginActivity login = (LoginActivity) AppHarness.follow(main).get();
            ((EditText) login.findViewById(R.id.et_phone_num)).setText("1390018");
            AppHarness.tap(login.findViewById(R.id.tv_send_code));
            AppHarness.tap(login.findViewById(R.id.iv_back));
        }
        // the 51st: a banner on the home tab
        BannerView banner = (BannerView) main.findViewById(R.id.mBannerView);
        // The tap below needs a banner page to exist, so this waits until all three banners have
        // loaded.
        AppHarness.waitUntil("the banners", () -> banner.getBannerDatas() != null && banner.getBannerDatas().size() == 3);
        AppHarness.tap(((ViewPager) banner.getChildAt(0)).getChildAt(0));

        // run every upload the recorder asked for, as the system would, until none is left
        int runs = 0;
        // getNextStartedService removes each intent it returns, so the loop ends once the queue is
        // drained. Services other than UploadBiService are dropped.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (UploadBiService.class.getName().equals(i.getComponent().getClassName())) {
                // handleIntent runs the upload on the test thread.
                Robolectric.buildIntentService(UploadBiService.class, i).create().handleIntent();
                runs++;
            }
        }
        // 51 taps lead to exactly one upload, not one per tap past 50.
        assertEquals(1, runs);
        List<String> sources = server.getActionSources();
        // All 51 actions arrive in that single upload.
        assertEquals(51, server.getActionCount());
        assertEquals(25, Collections.frequency(sources, "LoginActivity:tv_send_code"));
        assertEquals(25, Collections.frequency(sources, "LoginActivity:iv_back"));
        assertEquals(1, Collections.frequency(sources, "MainActivity:iv_banner"));
        EventDatabase table = new EventDatabase(main);
        // This polls rather than checking once, since the rows may be removed after handleIntent
        // returns.
        AppHarness.waitUntil("the uploaded rows removed", () -> rows(table) == 0);
    }

    private static long rows(EventDatabase table) {
        return DatabaseUtils.queryNumEntries(table.getReadableDatabase(), "event_record");
    }
}

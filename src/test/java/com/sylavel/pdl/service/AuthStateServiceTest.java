package com.sylavel.pdl.service;

import static com.sylavel.pdl.AppHarness.clickDialog;
import static com.sylavel.pdl.AppHarness.follow;
import static com.sylavel.pdl.AppHarness.location;
import static com.sylavel.pdl.AppHarness.waitUntil;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.APP;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.activity.AuthCenterActivity;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.YysAuthActivity;
import com.sylavel.pdl.widget.AuthCenterItemView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AuthStateServiceTest {

    /**
     * A carrier review polled every 10 s: its rejection offers the carrier page again, whose
     * finish starts the service again; a poll that lands while no screen is live waits on the
     * service's thread for the next screen, which then shows the approval.
     */
    @Test
    public void pollsTheCarrierReviewAndPromptsWhenItEnds() {
        StubServer server = AppHarness.server();
        String phone = "13900120006";
        // A long review time keeps the server from deciding reviews on its own during the test.
        // The finally block puts back 15000.
        server.setReviewMillis(600000);
        try {
            MainActivity main = AppHarness.login(phone);
            server.review(phone, "id_card", true);
            server.review(phone, "user_info", true);
            ActivityController<AuthCenterActivity> centre = AppHarness.openAuthCentre(main);
            centre.get().findViewById(R.id.auth_yys).performClick();
            clickDialog("将对手机号13900120006进行运营商认证，是否继续？", "确定");
            YysAuthActivity yys = submitCarrier((YysAuthActivity) follow(centre.get()).get());
            clickDialog("运营商认证已提交", "知道了");
            // The centre screen receives the intent the carrier screen started, as a new intent.
            centre.pause().newIntent(shadowOf(yys).getNextStartedActivity()).resume();
            waitUntil("the carrier in review", () -> carrierState(centre.get()) == 3);

            server.review(phone, "yys_data", false);
            // Built from the app's latest start of the service, with start id 1; the second start
            // below uses id 2.
            ServiceController<AuthStateService> service = Robolectric.buildService(AuthStateService.class, started())
                    .create().startCommand(0, 1);
            clickDialog("您的运营商认证失败，请重新认证", "去认证");
            YysAuthActivity again = submitCarrier((YysAuthActivity) follow(centre.get()).get());
            clickDialog("运营商认证已提交", "完成");
            assertTrue(again.isFinishing());
            service.withIntent(started()).startCommand(0, 2);
            centre.pause().resume();
            // Leaves no live screen, so the service's next poll has to wait.
            centre.get().finish();
            // The service's thread blocks inside getCurrentActivity until a screen registers.
            waitUntil("the service waiting for a live screen", () -> running("getCurrentActivity"));
            server.review(phone, "yys_data", true);
            AppHarness.openAuthCentre(main);
            waitUntil("the prompt", () -> AppHarness.dialogTexts().contains("您的运营商认证已完成"));
            // Polling stops once the review is approved.
            waitUntil("the end of the polls", () -> !running("pollAuthState"));
        } finally {
            server.setReviewMillis(15000);
        }
    }

    /** A screen that registers after the service's thread finds none, but before it waits, is seen. */
    @Test
    public void aScreenRegisteredJustBeforeTheWaitIsReturned() throws Exception {
        AppHarness.server();
        APP app = (APP) RuntimeEnvironment.getApplication();
        // Holding the app's lock keeps the service's thread blocked while main launches.
        Field lock = APP.class.getDeclaredField("lock");
        lock.setAccessible(true);
        Activity[] seen = new Activity[1];
        Thread service = new Thread(() -> seen[0] = app.getCurrentActivity());
        // A daemon thread so that a stuck thread does not keep the JVM running.
        service.setDaemon(true);
        Activity main;
        synchronized (lock.get(app)) {
            service.start();
            waitUntil("the service's thread at the lock", () -> service.getState() == Thread.State.BLOCKED);
            main = AppHarness.launch().get();
        }
        // If the thread is still blocked after 5 s, seen stays null and the assertion fails.
        service.join(5000);
        assertSame(main, seen[0]);
    }

    private static YysAuthActivity submitCarrier(YysAuthActivity yys) {
        WebView web = (WebView) yys.findViewById(R.id.content_view);
        waitUntil("the carrier page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // Acts as if the page navigated to the location derived from its last loaded url.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, location(shadowOf(web).getLastLoadedUrl()));
        return yys;
    }

    private static int carrierState(AuthCenterActivity centre) {
        return ((AuthCenterItemView) centre.findViewById(R.id.auth_yys)).getAuthState();
    }

    /** The last start of this service the app asked for. */
    private static Intent started() {
        Intent last = null;
        // Drains the whole started-service queue and keeps the last matching start. Later calls
        // only see starts made after this one.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (AuthStateService.class.getName().equals(i.getComponent().getClassName())) {
                last = i;
            }
        }
        assertTrue("AuthStateService started", last != null);
        return last;
    }

    /** Whether a thread is inside the named method (the service's thread has no other handle). */
    private static boolean running(String method) {
        // Matches by method name on every thread, so any thread inside a method of that name
        // counts.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement e : stack) {
                if (e.getMethodName().equals(method)) {
                    return true;
                }
            }
        }
        return false;
    }
}

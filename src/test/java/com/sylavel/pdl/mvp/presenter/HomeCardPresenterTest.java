package com.sylavel.pdl.mvp.presenter;

import static org.junit.Assert.assertEquals;

import cn.tongdun.android.shell.FMAgent;

import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeCardPresenterTest {

    @Test
    public void refreshesTheHomeCardAndUploadsTheFingerprintOnLoginAndAtStart() {
        StubServer server = AppHarness.server();
        String phone = "13900080021";
        AppHarness.login(phone);
        AppHarness.waitUntil("the home card and the fingerprint after login", () -> card() != null
                && uploads(server, phone) > 0);
        assertEquals(phone, card().bindMobile);
        // Before the review the ID card reads 2. After the approving review and a fresh start it
        // reads 1.
        assertEquals(2, card().certified.idCard);
        assertEquals(FMAgent.onEvent(RuntimeEnvironment.getApplication()), server.getDevice(phone)[1]);

        server.review(phone, "id_card", true);
        // The count is taken before the relaunch, so exactly one more upload has to come from the
        // start.
        int before = uploads(server, phone);
        AppHarness.launch();
        AppHarness.waitUntil("the home card and the fingerprint at start", () -> card().certified.idCard == 1
                && uploads(server, phone) == before + 1);
    }

    @Test
    public void aStaleSessionGetsTheServersMessageAndKeepsTheCard() {
        AppHarness.server();
        UserInfo user = new UserInfo();
        user.setMobile("13900080022");
        user.setSession_token("stale");
        UserSessionImpl.getInstance().saveUser(user);
        AppHarness.launch();
        AppHarness.waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The user was saved without a home card, and the refusal leaves it without one.
        assertEquals(null, card());
    }

    private static int uploads(StubServer server, String phone) {
        // Field 2 of the device record holds the upload count as a decimal string.
        return Integer.parseInt(server.getDevice(phone)[2]);
    }

    private static HomeCardInfo card() {
        UserInfo user = UserSessionImpl.getInstance().getUser();
        return user == null ? null : user.getHomeCardInfo();
    }
}

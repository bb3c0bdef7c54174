package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.pdl.service.AuthStateService;
import com.sylavel.pdl.widget.AuthCenterItemView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthCenterTest {

    @Test
    public void aNewUserSeesFourItemsToDoAndTheFirstOpensTheIdCardFront() {
        AppHarness.server();
        AuthCenterActivity centre = AppHarness.authCentre(AppHarness.login("13900100001"));
        for (int id : new int[]{R.id.auth_idcard, R.id.auth_personinfo, R.id.auth_yys, R.id.auth_zfb}) {
            // The second text of each item is its action label.
            assertEquals("[去认证]", AppHarness.texts(centre.findViewById(id)).subList(1, 2).toString());
        }
        AppHarness.tap(centre.findViewById(R.id.auth_idcard));
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(IdentityAuthPhotoShowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("auth_front", next.getStringExtra("id_auth_type"));
    }

    private static Dialog dialog() {
        AppHarness.waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void itemsAreLockedBehindEarlierStepsAndAPullShowsAChangedState() {
        StubServer server = AppHarness.server();
        AuthCenterActivity centre = AppHarness.authCentre(AppHarness.login("13900100002"));
        assertFalse(centre.findViewById(R.id.auth_personinfo).isEnabled());
        // performClick runs the listener even on a disabled view, so the tap still reaches the
        // item's handler.
        AppHarness.tap(centre.findViewById(R.id.auth_personinfo));
        assertEquals(PersonInfoActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        AppHarness.tap(centre.findViewById(R.id.auth_zfb));
        assertEquals(MyAddressActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        AppHarness.tap(centre.findViewById(R.id.auth_yys));
        Dialog confirm = dialog();
        // The confirmation dialog names the logged-in phone.
        assertTrue(AppHarness.texts(confirm.getWindow().getDecorView()).contains("将对手机号13900100002进行运营商认证，是否继续？"));
        AppHarness.tap(confirm.findViewById(R.id.rightBtn));
        assertEquals(YysAuthActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // the person info passed while the ID card is still to do: its item is not locked
        server.review("13900100002", "user_info", true);
        // State 1 is a passed item.
        AppHarness.pullUntil(centre, R.id.auth_personinfo, 1);
        assertTrue(centre.findViewById(R.id.auth_personinfo).isEnabled());

        server.review("13900100002", "id_card", false);
        // A plain pull with its own wait, because a rejection shows as state 4.
        AppHarness.pull(centre.findViewById(R.id.pull_scrollview));
        AuthCenterItemView idCard = (AuthCenterItemView) centre.findViewById(R.id.auth_idcard);
        AppHarness.waitUntil("the rejected ID card", () -> idCard.getAuthState() == 4);
        assertTrue(AppHarness.texts(idCard).contains("未通过"));
        AppHarness.tap(idCard);
        org.robolectric.shadows.ShadowActivity.IntentForResult info = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(AuthInfoIdCardActivity.class.getName(), info.intent.getComponent().getClassName());
        // The rejected ID card reopens for a result with request code 1001.
        assertEquals(1001, info.requestCode);
    }

    @Test
    public void aCarrierAuthInReviewStartsThePollAndItsPassingIsPrompted() throws Exception {
        StubServer server = AppHarness.server();
        MainActivity main = AppHarness.login("13900100003");
        // The carrier's sign-in page is passed and its callback posted, as YysAuthActivity does.
        YysUrlResult url = ApiClient.getInstance().getYysUrl().toBlocking().first();
        new URL(url.yysUrl).openStream().close();
        // The task id is what follows "task=" to the end of the URL; the +5 skips those five
        // characters. For "…?task=abc" it is "abc".
        String task = url.yysUrl.substring(url.yysUrl.indexOf("task=") + 5);
        ApiClient.getInstance().submitYysCallback("1", task, "", "").toBlocking().first();

        AuthCenterActivity centre = AppHarness.authCentre(main);
        AuthCenterItemView yys = (AuthCenterItemView) centre.findViewById(R.id.auth_yys);
        // State 3 is an item under review, which shows 审核中.
        AppHarness.pullUntil(centre, R.id.auth_yys, 3);
        assertTrue(AppHarness.texts(yys).contains("审核中"));
        List<String> services = new ArrayList<>();
        // Each call takes one started service off the queue, so the loop drains it.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(AuthStateService.class.getName()));
        AppHarness.tap(yys);
        AppHarness.tap(dialog().findViewById(R.id.rightBtn));
        // Confirming the dialog of an item under review starts no screen.
        assertEquals(null, shadowOf(centre).getNextStartedActivity());

        server.review("13900100003", "yys_data", true);
        AppHarness.pull(centre.findViewById(R.id.pull_scrollview));
        AppHarness.waitUntil("the passed carrier auth", () -> yys.getAuthState() == 1);
        // Passing the carrier review is announced in a dialog after the pull.
        assertTrue(AppHarness.texts(dialog().getWindow().getDecorView()).contains("您的运营商认证已完成"));
    }
}

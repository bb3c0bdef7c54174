package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.data.store.TempPreferences;
import com.sylavel.pdl.net.ApiClient;
import com.sylavel.stub.server.StubServer;
import com.sylavel.pdl.widget.AuthCenterItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts its own stub server and logs in with a phone number no other test uses, so no
 * account state carries over between them.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardAuthTest {

    @Test
    public void frontThenBackFromTheAuthCentreCertifiesTheIdCard() {
        AppHarness.server();
        AuthCenterActivity centre = AppHarness.authCentre(AppHarness.login("13900100011"));
        // The item is kept because its auth state is polled later, while three other screens are
        // on top of the centre.
        AuthCenterItemView idCard = (AuthCenterItemView) centre.findViewById(R.id.auth_idcard);
        AppHarness.tap(idCard);
        IdentityAuthPhotoShowActivity front = (IdentityAuthPhotoShowActivity) AppHarness.follow(centre).get();
        AppHarness.tap(front.findViewById(R.id.iv_photo_show));
        // handResult answers for the scan screen with what it returns under a licence, so no real
        // camera or SDK screen runs.
        AppHarness.handResult(front, scanned());
        // The watermark shows only once a picture is in place, before anything is committed.
        assertEquals(View.VISIBLE, front.findViewById(R.id.iv_water_mark).getVisibility());
        AppHarness.tap(front.findViewById(R.id.bt_commit));

        IdentityFrontInfoActivity frontInfo = (IdentityFrontInfoActivity) AppHarness.follow(front).get();
        // Eighteen characters: seventeen digits, then a digit or X.
        assertTrue(((TextView) frontInfo.findViewById(R.id.tv_card_num)).getText().toString().matches("\\d{17}[\\dX]"));
        assertTrue(((TextView) frontInfo.findViewById(R.id.tv_user_name)).getText().length() > 1);
        AppHarness.tap(frontInfo.findViewById(R.id.bt_next_step));

        IdentityAuthPhotoShowActivity back = (IdentityAuthPhotoShowActivity) AppHarness.follow(frontInfo).get();
        AppHarness.tap(back.findViewById(R.id.iv_photo_show));
        // The back page asks the scan screen for side 1; the default of 0 means a missing extra
        // fails here instead of passing.
        assertEquals(1, shadowOf(back).peekNextStartedActivity().getIntExtra("side", 0));
        AppHarness.handResult(back, scanned());
        AppHarness.tap(back.findViewById(R.id.bt_commit));

        IdentityBackInfoActivity backInfo = (IdentityBackInfoActivity) AppHarness.follow(back).get();
        assertTrue(((TextView) backInfo.findViewById(R.id.tv_id_issued)).getText().toString().contains("公安局"));
        assertTrue(((TextView) backInfo.findViewById(R.id.tv_valid_time)).getText().toString()
                .matches("\\d{4}\\.\\d\\d\\.\\d\\d - \\d{4}\\.\\d\\d\\.\\d\\d"));
        // The centre updates its ID card item while the back-info page is still on top, so the
        // wait comes before leaving that page; 1 is the state this test expects after both sides.
        AppHarness.waitUntil("the auth centre refreshed by IdCardAuthEvent", () -> idCard.getAuthState() == 1);

        AppHarness.tap(backInfo.findViewById(R.id.bt_next_step));
        // The dialog follows an asynchronous request, so its presence and visibility are polled
        // rather than asserted at once.
        AppHarness.waitUntil("the success dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHarness.texts(dialog.getWindow().getDecorView()).contains("身份证认证成功"));
        // The left button leads back to the auth centre and finishes the back-info page.
        AppHarness.tap(dialog.findViewById(R.id.leftBtn));
        Intent toCentre = shadowOf(backInfo).getNextStartedActivity();
        assertEquals(AuthCenterActivity.class.getName(), toCentre.getComponent().getClassName());
        assertTrue(backInfo.isFinishing());
    }

    /** What the SDK's scan screen hands back with a licence: the card's picture. */
    private static Intent scanned() {
        return new Intent().putExtra("idcardImg", AppHarness.jpeg());
    }

    /**
     * Without a licence the scan yields nothing, and the commit is refused; a failed upload keeps
     * the page, and once the server is reachable the same photo goes through.
     */
    @Test
    public void withoutALicenceTheScanRefusesTheCommitNeedsAPhotoAndAFailedUploadStaysOnThePage() {
        StubServer server = AppHarness.server();
        AuthCenterActivity centre = AppHarness.authCentre(AppHarness.login("13900100012"));
        AppHarness.tap(centre.findViewById(R.id.auth_idcard));
        IdentityAuthPhotoShowActivity front = (IdentityAuthPhotoShowActivity) AppHarness.follow(centre).get();
        AppHarness.tap(front.findViewById(R.id.iv_photo_show));
        // Without a licence the scan screen opens, shows the refusal toast and cancels with no
        // data.
        Activity scan = AppHarness.follow(front).get();
        assertEquals("未获授权，无法使用此功能", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scan).getResultCode());
        assertNull(shadowOf(scan).getResultIntent());
        // That empty result is handed back, so the page still has no photo and the commit shows
        // the "take a photo first" toast.
        AppHarness.returnResult(front, scan);
        AppHarness.tap(front.findViewById(R.id.bt_commit));
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());

        AppHarness.tap(front.findViewById(R.id.iv_photo_show));
        AppHarness.handResult(front, scanned());
        TempPreferences prefs = TempPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Loopback port 1 is expected to have no listener, so the upload fails with the network
        // error toast; reset makes the client use the new URL for the next request.
        prefs.saveString("server_url_using", "http://127.0.0.1:1/");
        ApiClient.getInstance().reset();
        AppHarness.tap(front.findViewById(R.id.bt_commit));
        AppHarness.waitUntil("the failure", () -> "上传失败网络连接异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // A failed upload starts no next screen.
        assertEquals(null, shadowOf(front).getNextStartedActivity());

        // With the real stub URL restored, the photo taken earlier commits without a new scan.
        prefs.saveString("server_url_using", server.getBaseUrl());
        ApiClient.getInstance().reset();
        AppHarness.tap(front.findViewById(R.id.bt_commit));
        assertTrue(AppHarness.follow(front).get() instanceof IdentityFrontInfoActivity);
    }
}

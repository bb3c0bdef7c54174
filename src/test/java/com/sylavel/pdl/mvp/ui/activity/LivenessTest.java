package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.evvemex.auth.ResultActivity;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The face check from the goods detail page with a licence, and the refusals without a photo or an
 * ID card.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessTest {

    /** What the SDK's liveness screen hands back with a licence: the verdict, the best face and the delta. */
    private static Intent face() {
        // The result code is the resource id R.string.verify_success, which the result screen
        // turns into "验证成功".
        return new Intent().putExtra("result", "{\"resultcode\":" + R.string.verify_success + "}")
                .putExtra("image_best", AppHarness.jpeg()).putExtra("delta", "delta-of-the-test");
    }

    @Test
    public void aFaceFromGoodsDetailCertifiesTheFaceItem() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900100021");
        // The ID card must be on the server first; without it the face upload is refused, as the
        // second test shows.
        AppHarness.uploadIdCard();
        GridView grid = (GridView) main.findViewById(R.id.custom_gridview);
        // The goods arrive asynchronously; the first item opens its detail page.
        AppHarness.waitUntil("the goods", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        GoodsDetailActivity goods = (GoodsDetailActivity) AppHarness.follow(main).get();
        // Nothing in the tree calls GoodsDetailActivity.onError, the one start of this screen: the
        // test calls it as its callback would.
        goods.onError(0, null, null, null);
        IdentityLiveShowActivity live = (IdentityLiveShowActivity) AppHarness.follow(goods).get();

        AppHarness.tap(live.findViewById(R.id.iv_live_show));
        AppHarness.handResult(live, face());
        // A passed check opens ResultActivity on top of the live page before anything is uploaded.
        Activity result = AppHarness.follow(live).get();
        assertTrue(result instanceof ResultActivity);
        assertTrue(AppHarness.texts(result.getWindow().getDecorView()).contains("验证成功"));
        AppHarness.tap(live.findViewById(R.id.bt_commit));
        AppHarness.waitUntil("the face upload", live::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
        // Both the cached session and the server now report facePlus as 1.
        assertEquals(1, UserSessionImpl.getInstance().getUser().getHomeCardInfo().certified.facePlus);
        assertEquals(1, ApiClient.getInstance().getHomeCardInfo().toBlocking().first().certified.facePlus);
    }

    @Test
    public void theCommitNeedsAFaceAndTheServerAnIdCardFirst() {
        AppHarness.server();
        AppHarness.login("13900100022");
        // Started directly, with no ID card uploaded for this phone.
        IdentityLiveShowActivity live = Robolectric.buildActivity(IdentityLiveShowActivity.class).setup().get();
        AppHarness.tap(live.findViewById(R.id.bt_commit));
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());

        AppHarness.tap(live.findViewById(R.id.iv_live_show));
        AppHarness.handResult(live, face());
        AppHarness.tap(live.findViewById(R.id.bt_commit));
        AppHarness.waitUntil("the refusal", () -> "请先完成身份证认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(live.isFinishing());
        // The refused upload leaves facePlus at 2 on the server rather than the 1 of a certified
        // face.
        assertEquals(2, ApiClient.getInstance().getHomeCardInfo().toBlocking().first().certified.facePlus);
    }
}

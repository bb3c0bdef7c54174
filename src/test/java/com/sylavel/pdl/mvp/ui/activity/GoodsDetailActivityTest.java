package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.GridView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.model.BorrowCommitEvent;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.util.EventBus;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Committing a rental from the goods page, and the refusals that stop it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private StubServer server;

    @Test
    public void aReadyUserRentsFromTheGoodsPageAndLandsOnTheRecords() {
        server = AppHarness.server();
        // With location granted, no location tip dialog appears, as asserted below. The third
        // test, without the grant, shows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GoodsDetailActivity goods = openGoods(AppHarness.loginReady("13900090001"));
        assertNull(AppHarness.shownDialogMessage());
        List<Object> events = new ArrayList<>();
        // Subscribed before the commit, so the one event it sends is caught.
        EventBus.getInstance().toObservable(BorrowCommitEvent.class).subscribe(events::add);

        commit(goods, "12");
        AppHarness.waitUntil("the success dialog",
                () -> goods.getString(R.string.borrow_request_commit_success).equals(AppHarness.shownDialogMessage()));
        assertEquals(1, events.size());
        AppHarness.confirmDialog();
        // Confirming the success dialog closes the goods page and opens the records.
        assertTrue(goods.isFinishing());
        BorrowRecordActivity records = (BorrowRecordActivity) AppHarness.follow(goods).get();
        AppHarness.waitUntil("the order in the records",
                () -> AppHarness.texts(records.getWindow().getDecorView()).contains("华为 Mate 10"));
    }

    @Test
    public void serverRefusalsOpenTheirPages() {
        server = AppHarness.server();
        String phone = "13900090002";
        GoodsDetailActivity goods = openGoods(AppHarness.loginReady(phone));
        // Each failing state is set before its commit and put back after, so the next refusal is
        // the only one in force.
        server.review(phone, "yys_data", false);
        refused(goods, "12", "请先完成运营商认证", YysAuthActivity.class);
        server.review(phone, "yys_data", true);
        server.review(phone, "delivery_address", false);
        refused(goods, "12", "请先完成支付宝认证", ZhifubaoAuthActivity.class);
        server.review(phone, "delivery_address", true);
        // The server refuses a period of 24.
        refused(goods, "24", "租期不正确", null);
        server.unbindCard(phone);
        refused(goods, "12", "请先绑定银行卡", BankCardModifyActivity.class);
    }

    @Test
    public void commitChecksLoginAuthStatesAndCardAndTheLocationTipShowsWhenRefused() throws Exception {
        server = AppHarness.server();
        // Not logged in: the tip shows and a commit only opens login.
        GoodsDetailActivity goods = openGoods((MainActivity) AppHarness.launch().get());
        assertEquals(goods.getString(R.string.borrow_location_tip), AppHarness.shownDialogMessage());
        commit(goods, "12");
        assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());

        String phone = "13900090003";
        goods = openGoods(AppHarness.login(phone));
        // Waits until the user's states are known, or the commit would be judged on none.
        AppHarness.waitUntil("the user's states", () -> UserSessionImpl.getInstance().getUser().getHomeCardInfo() != null);
        refused(goods, "12", goods.getString(R.string.borrow_tip_has_no_auth), AuthCenterActivity.class);

        // all passed but the Alipay authorisation, still in review
        AppHarness.uploadIdCard();
        for (String item : new String[]{"id_card", "user_info", "yys_data"}) {
            server.review(phone, item, true);
        }
        // An hour of review keeps the Alipay step in review. The finally puts back 15 s.
        server.setReviewMillis(3600000);
        try {
            ZhifubaoUrlResult alipay = AppHarness.<ZhifubaoUrlResult>call(cb -> new ApiDataModel().loadZhifubaoUrl(cb));
            // the person signs in on the Alipay page
            ((HttpURLConnection) new URL(alipay.url).openConnection()).getResponseCode();
            goods = relogin(phone, 3);
            refused(goods, "12", goods.getString(R.string.borrow_tip_has_doing), null);
        } finally {
            server.setReviewMillis(15000);
        }

        server.review(phone, "delivery_address", true);
        goods = relogin(phone, 4);
        refused(goods, "12", goods.getString(R.string.please_bind_bankcard), BankCardManagerActivity.class);
    }

    private GoodsDetailActivity relogin(String phone, int stage) {
        AppHarness.server();
        MainActivity main = AppHarness.login(phone);
        // The login fetches the states again; the stage waited for is the one the refusal after it
        // expects.
        AppHarness.waitUntil("auth stage " + stage, () -> UserSessionImpl.getInstance().getAuthStage() == stage);
        return openGoods(main);
    }

    /** A tap on the third goods (华为 Mate 10) opens its page. */
    private GoodsDetailActivity openGoods(MainActivity main) {
        GridView grid = (GridView) main.findViewById(R.id.custom_gridview);
        // Four goods, so index 2 is the third.
        AppHarness.waitUntil("the goods", () -> grid.getChildCount() == 4);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        GoodsDetailActivity goods = (GoodsDetailActivity) AppHarness.follow(main).get();
        assertEquals(server.getBaseUrl() + "h5/goods/3.html", shadowOf(goods.webView).getLastLoadedUrl());
        return goods;
    }

    /** The page's button, as its script calls the JavaScript interface: amount, rent, count, type, period. */
    private void commit(GoodsDetailActivity goods, String period) {
        GoodsDetailActivity.GoodsDetailJsBridge page =
                (GoodsDetailActivity.GoodsDetailJsBridge) shadowOf(goods.webView).getJavascriptInterface("goods_detail");
        page.commitOrder("3899", "324.92", "1", "亮黑色,64G", period);
    }

    /** Commit, the dialog with the message, its button opens the page (or, with null, nothing). */
    private void refused(GoodsDetailActivity goods, String period, String message, Class<? extends Activity> page) {
        commit(goods, period);
        AppHarness.waitUntil(message, () -> message.equals(AppHarness.shownDialogMessage()));
        AppHarness.confirmDialog();
        if (page == null) {
            // With null, the dialog's button starts nothing.
            assertNull(shadowOf(goods).getNextStartedActivity());
        } else {
            assertEquals(page.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
        }
    }
}

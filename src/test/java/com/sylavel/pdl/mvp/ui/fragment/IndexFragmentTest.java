package com.sylavel.pdl.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.mvp.ui.activity.MainActivity;
import com.sylavel.pdl.mvp.ui.activity.WebViewActivity;
import com.sylavel.pdl.widget.banner.BannerView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * Home tab end to end: three banners and four goods cells from the server, auto-play, taps, pull
 * to reload and the rent-process row.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    @Test
    public void homeTabPlaysBannersOpensTheTappedOneShowsGoodsAndReloadsOnPull() {
        StubServer server = AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        BannerView banner = (BannerView) main.findViewById(R.id.mBannerView);
        GridView grid = (GridView) main.findViewById(R.id.custom_gridview);
        // Later steps index into these counts: grid cell 3 is the fourth good, and pager item 1 is
        // the second banner.
        AppHarness.waitUntil("banners and goods", () -> banner.getBannerDatas().size() == 3 && grid.getChildCount() == 4);

        // auto-play turns the page and opens nothing; a tap on the shown page opens its url
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // 3000 ms of main-looper time must give exactly one auto-play turn, from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager children need not be in item order, so the shown page is found by position:
            // item 1 is the child whose left edge sits one pager width in.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                pager.getChildAt(i).performClick();
            }
        }
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "h5/banner/2.html", web.getStringExtra("webUrl"));

        // the goods' pictures come through ImageLoader
        View cell = grid.getChildAt(3);
        // The tag is only set once the picture load ends, so it is polled rather than read at
        // once.
        AppHarness.waitUntil("the picture", () -> cell.findViewById(R.id.tv_goods_name).getTag() != null);
        assertEquals(server.getBaseUrl() + "img/goods/4.png", cell.findViewById(R.id.tv_goods_name).getTag());

        // a pull down the page reloads banners and goods
        List<?> shown = banner.getBannerDatas();
        View pull = main.findViewById(R.id.pull_scrollview);
        TextView header = (TextView) ((android.view.ViewGroup) pull).getChildAt(0);
        AppHarness.pull(pull);
        // The header switches to the refreshing label at once, before the reload's answer arrives.
        assertEquals(main.getString(R.string.pull_to_refresh_refreshing_label), header.getText().toString());
        AppHarness.waitUntil("the reload", () -> banner.getBannerDatas() != shown
                && header.getText().toString().equals(main.getString(R.string.loan_pull_to_refresh_pull)));
        assertEquals(4, grid.getChildCount());

        // the rent-process row opens its page
        main.findViewById(R.id.rl_rent_machines).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce (a static flag) end
        web = shadowOf(main).getNextStartedActivity();
        assertEquals("租机流程", web.getStringExtra("titleName"));
        assertEquals(server.getBaseUrl() + "pick-up-flow-sancxinzu.html", web.getStringExtra("webUrl"));
    }
}

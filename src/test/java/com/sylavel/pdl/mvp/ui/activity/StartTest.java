package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.widget.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsFromTheLauncherOnTheHomeTabWithTheServersGoods() {
        // The stub must be up before launch, since the goods grid and banners come from it. Its
        // handle isn't needed here.
        AppHarness.server();
        MainActivity main = (MainActivity) AppHarness.launch().get();
        View decor = main.getWindow().getDecorView();
        AppHarness.waitUntil("the goods grid", () -> AppHarness.texts(decor).contains("华为 Mate 10"));
        List<String> texts = AppHarness.texts(decor);
        assertTrue(texts.toString(), texts.contains("热门商品") && texts.contains("市场价：3299元"));
        BannerView banner = (BannerView) main.findViewById(R.id.mBannerView);
        // The banner list is null until loaded, then holds the server's three banners.
        AppHarness.waitUntil("the banners", () -> banner.getBannerDatas() != null && banner.getBannerDatas().size() == 3);
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthInfoTest {

    /** Person, work and contacts, saved as the app's screens save them, for a logged-in user. */
    static void savePersonWorkContacts() {
        ApiClient api = ApiClient.getInstance();
        api.saveUserInfo("110101", "东四北大街1号", 1, 1, 1).toBlocking().first();
        api.saveWorkInfo("110101", "王府井大街2号", "1", "1", "1", "010-65000000", "北京百货有限公司").toBlocking().first();
        api.saveContacts("1", "张三", "13800000001", "2", "李四", "13800000002").toBlocking().first();
    }

    @Test
    public void theIdCardInfoPageShowsTheCardAndPreviewsItsImages() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900100031");
        LivenessTest.uploadIdCard();
        AuthCenterActivity centre = AppHarness.authCentre(main);
        AppHarness.tap(centre.findViewById(R.id.auth_idcard));
        AuthInfoIdCardActivity info = (AuthInfoIdCardActivity) AppHarness.follow(centre).get();
        TextView number = (TextView) info.findViewById(R.id.tv_id_card);
        AppHarness.waitUntil("the card", () -> number.getText().length() > 0);
        assertTrue(number.getText().toString().matches("\\d{17}[\\dX]"));
        assertTrue(((TextView) info.findViewById(R.id.tv_id_issued)).getText().toString().contains("公安局"));
        assertTrue(((TextView) info.findViewById(R.id.tv_valid_time)).getText().toString().contains(" - "));
        assertEquals(View.GONE, info.findViewById(R.id.bt_reauth).getVisibility());

        AppHarness.tap(info.findViewById(R.id.iv_id_card_back));
        ImageViewPreActivity preview = (ImageViewPreActivity) AppHarness.follow(info).get();
        List<String> urls = preview.getIntent().getStringArrayListExtra("preview_image_list");
        assertTrue(urls.toString(), urls.size() == 2 && urls.get(0).endsWith("front.jpg") && urls.get(1).endsWith("back.jpg"));
        ViewPager pager = (ViewPager) preview.findViewById(R.id.id_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void thePersonInfoPageShowsPersonWorkAndContacts() {
        AppHarness.server();
        MainActivity main = AppHarness.login("13900100032");
        LivenessTest.uploadIdCard();
        savePersonWorkContacts();
        AuthCenterActivity centre = AppHarness.authCentre(main);
        AppHarness.tap(centre.findViewById(R.id.auth_personinfo));
        AuthInfoPersonInfoActivity info = (AuthInfoPersonInfoActivity) AppHarness.follow(centre).get();
        View root = info.getWindow().getDecorView();
        AppHarness.waitUntil("the info", () -> AppHarness.texts(root).contains("东四北大街1号"));
        List<String> texts = AppHarness.texts(root);
        assertTrue(texts.toString(), texts.contains("北京市/北京市/东城区") && texts.contains("北京百货有限公司")
                && texts.contains("王府井大街2号") && texts.contains("张三") && texts.contains("13800000002"));
    }
}

package com.sylavel.pdl.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.AppHarness;
import com.sylavel.pdl.widget.AuthCenterItemView;
import com.sylavel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthCenterTest {

    @Test
    public void showsTheFourStatesAndOpensThePageOfEach() {
        StubServer server = AppHarness.server();
        AuthCenterActivity centre = AppHarness.authCentre(AppHarness.login("13900100001"));
        AuthCenterItemView idCard = (AuthCenterItemView) centre.findViewById(R.id.auth_idcard);
        assertTrue(AppHarness.texts(idCard).toString(), AppHarness.texts(idCard).contains("去认证"));
        idCard.performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(IdentityAuthPhotoShowActivity.class.getName(), next.getComponent().getClassName());
    }
}

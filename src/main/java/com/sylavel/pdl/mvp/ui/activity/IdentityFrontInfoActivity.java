/*
 * Shows the name and ID number parsed from the front of an identity card. On next, it opens page
 * 17 with "id_auth_type" set to "auth_back", the value IdentityAuthPhotoShowActivity reads to
 * choose the back side, and logs the front-confirm event.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.PageNavigator;

public class IdentityFrontInfoActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_card_num)
    TextView tvCardNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_front_info;
    }

    /**
     * Left empty because this activity has no injected fields.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        titleBar.setTitle(R.string.identity_photo_face)
                .setLeftClickListener(finishListener);
        // The extras must hold an IdCardInfo under "id_card_info", or the lines below throw a
        // NullPointerException.
        Bundle bundle = getIntent().getExtras();
        IdCardInfo idCardInfo = bundle.getParcelable("id_card_info");
        tvCardNum.setText(idCardInfo.getId_card_number());
        tvUserName.setText(idCardInfo.getName());
    }

    @OnClick({R.id.bt_next_step})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_next_step:

                Bundle bundle = new Bundle();
                bundle.putString("id_auth_type", "auth_back");
                PageNavigator.navigate(this, 17, bundle, 0, null);
                StatService.onEvent(this, OrderStatusKeys.idFrontConfirmEvent, null, 1);

                break;

        }
    }
}

/*
 * Shows the issuing authority and validity period from the back of an identity card, received as
 * the "id_card_info" parcelable, and finishes the card step on next. On tap it reads the session
 * user's certified.userInfo: a value of 2 gives a success dialog with next-step and dismiss
 * buttons, and any other value gives a single finish button. Every button returns to
 * AuthCenterActivity with "refresh_auth_info" false, finishes this screen, and logs the finish
 * event; only next-step also opens page 21.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.OrderStatusKeys;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.PageNavigator;

public class IdentityBackInfoActivity extends BaseActivity {
    @BindView(R.id.tv_id_issued)
    TextView tvIdIssued;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;

    /**
     * onClick reads the current user's home card info through this session object.
     */
    @Inject
    UserSessionImpl authManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_back_info;
    }

    @Override
    public void initView() {
        // Fills authManager, which onClick dereferences without a null check.
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle(R.string.identity_photo_emblem)
                .setLeftClickListener(finishListener);

        // The intent must carry extras holding an IdCardInfo under "id_card_info"; without them
        // the following lines throw a NullPointerException.
        Bundle bundle = getIntent().getExtras();
        IdCardInfo idCardInfo = bundle.getParcelable("id_card_info");
        // Dashes become dots and the two dates are joined with " - ", so "2015-03-01" and
        // "2035-03-01" display as "2015.03.01 - 2035.03.01".
        tvValidTime.setText(idCardInfo.getStart_valid_date().replaceAll("-", ".") + " - " + idCardInfo.getEnd_valid_date().replaceAll("-", "."));
        tvIdIssued.setText(idCardInfo.getIssue_by());
    }

    @OnClick({R.id.bt_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next_step:
                // Only a userInfo of exactly 2 selects the two-button dialog.
                if(authManager.getUser().getHomeCardInfo().certified.userInfo == 2){

                    showDialog(
                            getString(R.string.prompt),
                            getString(R.string.id_auth_success),
                            getString(R.string.next_step),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(IdentityBackInfoActivity.this,AuthCenterActivity.class);
                                    // CLEAR_TOP together with SINGLE_TOP reuses an existing
                                    // AuthCenterActivity and removes the screens above it instead
                                    // of stacking a new copy.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("refresh_auth_info",false);
                                    startActivity(intent);
                                    // Page 21 is started after the auth center, so it opens on top
                                    // of it.
                                    PageNavigator.navigate(IdentityBackInfoActivity.this,21,null,0,null);
                                    finish();
                                    StatService.onEvent(IdentityBackInfoActivity.this, OrderStatusKeys.idAuthFinishEvent, null, 1);
                                }
                            },
                            getString(R.string.knowed),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(IdentityBackInfoActivity.this,AuthCenterActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("refresh_auth_info",false);
                                    startActivity(intent);
                                    finish();
                                    StatService.onEvent(IdentityBackInfoActivity.this, OrderStatusKeys.idAuthFinishEvent, null, 1);
                                }
                            }
                    );

                }else{
                    // The single-button variant passes null for the second label and listener.
                    showDialog(
                            getString(R.string.prompt),
                            getString(R.string.id_auth_success),
                            getString(R.string.auth_finish),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(IdentityBackInfoActivity.this,AuthCenterActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("refresh_auth_info",false);
                                    startActivity(intent);
                                    finish();
                                    StatService.onEvent(IdentityBackInfoActivity.this, OrderStatusKeys.idAuthFinishEvent, null, 1);
                                }
                            },
                            null,
                            null
                    );
                }
                break;
        }

    }
}

/*
 * Shows a static information page with a re-auth button, with no presenter or data loading
 * involved. initView injects the user session that onClick reads. The button either shows the
 * stored rejection message or, once the user confirms a prompt that includes their mobile number,
 * navigates onward without handling a returned result.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;

import javax.inject.Inject;

/**
 * 运营商展示页面 *
 */
public class AuthInfoYysActivity extends BaseActivity {

    @BindView(R.id.bt_reauth)
    Button btReAuth;

    @Inject
    UserSessionImpl userInfoManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_yys_info_show;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle(R.string.auth_info).setLeftClickListener(finishListener);
        // The button stays visible but is disabled with white text whenever editing is closed.
        if (!AuthCenterActivity.isAuthEditable()) {
            btReAuth.setEnabled(false);
            btReAuth.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    @OnClick({R.id.bt_reauth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reauth:
                // A non-empty rejection message takes precedence and only an acknowledge dialog is
                // shown.
                String rejectMessage = userInfoManager.getRejectMessage(3);
                if (ObjectUtils.isNotEmpty(rejectMessage)) {
                    showDialog(getResources().getString(R.string.prompt),
                            rejectMessage,
                            getResources().getString(R.string.knowed),
                            null,
                            null, null);
                } else {
                    // The user's mobile number is formatted into the prompt text resource.
                    String str = getResources().getString(R.string.yys_phone_tip, userInfoManager.getUser().getMobile());
                    showDialog(getString(R.string.prompt), str, getString(R.string.ensure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes 0 as the request code and no extras; this class handles no
                            // returned result.
                            PageNavigator.navigate(AuthInfoYysActivity.this, 55, null, 0, null);
                        }
                    }, getString(R.string.cancel), null);
                }
                break;
        }
    }
}

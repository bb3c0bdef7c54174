/*
 * Shows a static Zhifubao information page whose re-auth button either displays the stored
 * rejection message or opens ZhifubaoAuthActivity; nothing is loaded or reloaded here. initView
 * injects the user session that onClick reads.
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
import com.sylavel.pdl.util.PrePageUtils;

import javax.inject.Inject;

/**
 * 支付宝展示页面 *
 */
public class AuthInfoZhifubaoActivity extends BaseActivity {

    @BindView(R.id.bt_reauth)
    Button btReAuth;

    @Inject
    UserSessionImpl userInfoManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_zhifubao_info_show;
    }

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    public void initData() {
        titleBar.setTitle(R.string.auth_info).setLeftClickListener(finishListener);
        // When editing is closed the button is disabled and its text turned white.
        if (!AuthCenterActivity.isAuthEditable()) {
            btReAuth.setEnabled(false);
            btReAuth.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    @OnClick({R.id.bt_reauth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reauth:
                // A non-empty rejection message takes precedence and blocks navigation.
                String rejectMessage = userInfoManager.getRejectMessage(4);
                if (ObjectUtils.isNotEmpty(rejectMessage)) {
                    showDialog(getResources().getString(R.string.prompt),
                            rejectMessage,
                            getResources().getString(R.string.knowed),
                            null,
                            null, null);
                } else {
                    // The bundle built by PrePageUtils from this activity is passed to the next
                    // page; no result is awaited.
                    navigateTo(ZhifubaoAuthActivity.class, PrePageUtils.createPrePageBundle(this));
                }
                break;
        }
    }
}

/*
 * Shows a user's submitted personal, work and emergency-contact information and offers
 * re-authentication. initView injects the presenter and session; initData attaches the presenter
 * to this view and asks it for the user-info data, which arrives through showUserInfoAuth or, on
 * failure, through showData as an error state with retry. The re-auth button either shows a
 * rejection message or starts re-authentication for a result, and a successful return reloads the
 * data.
 */
package com.sylavel.pdl.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.AuthInfoContract;
import com.sylavel.pdl.mvp.presenter.AuthInfoPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseActivity;
import com.sylavel.pdl.mvp.view2.AuthInfoView;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.util.PageNavigator;
import com.sylavel.pdl.widget.hjq.EmergencyInfoShowLayout;
import com.sylavel.pdl.widget.hjq.PersonInfoShowLayout;
import com.sylavel.pdl.widget.hjq.WorkInfoShowLayout;

import javax.inject.Inject;

/**
 * 个人信息展示页面 *
 */
public class AuthInfoPersonInfoActivity extends BaseActivity<AuthInfoContract> implements AuthInfoView {

    @BindView(R.id.ll_user_info)
    PersonInfoShowLayout llUserInfo;
    @BindView(R.id.ll_work_info)
    WorkInfoShowLayout llWorkInfo;
    @BindView(R.id.ll_contacts_info)
    EmergencyInfoShowLayout llContactsInfo;
    @BindView(R.id.bt_reauth)
    Button btReAuth;

    @Inject
    AuthInfoPresenter authInfoPresenter;
    @Inject
    UserSessionImpl userInfoManager;

    @Override
    public void initView() {
        // Must run before initData, which reads both injected fields.
        appComponent.inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info_auth_info;
    }

    @Override
    public void initData() {
        presenter = authInfoPresenter;

        presenter.attachView(this);

        titleBar.setTitle(R.string.auth_info).setLeftClickListener(finishListener);
        presenter.loadUserInfoAuth();
        // When editing is closed the button stays visible but is disabled, with white text.
        if (!AuthCenterActivity.isAuthEditable()) {
            btReAuth.setEnabled(false);
            btReAuth.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    @OnClick({R.id.bt_reauth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reauth:
                // Any non-empty rejection message stops re-authentication and is only shown with
                // an acknowledge button.
                String rejectMessage = userInfoManager.getRejectMessage(2);
                if (ObjectUtils.isNotEmpty(rejectMessage)){
                    showDialog(getResources().getString(R.string.prompt),rejectMessage,getResources().getString(R.string.knowed),null,null,null);
                }else {
                    // Request code 1001 routes the outcome back to onActivityResult; no extras are
                    // passed.
                    PageNavigator.navigate(this, 21, null, 1001, null);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingStatus();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showData(Object data) {
        showErrorStatus(data);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.loadUserInfoAuth();
    }

    /**
     * Left empty: this page requests only user-info data.
     */
    @Override
    public void showIdCardAuth(IdCardAuthInfo info) {

    }

    @Override
    public void showUserInfoAuth(UserInfoAuthInfo info) {
        // Each section is handed its own part of the response, and the content state appears only
        // after all three are set.
        llUserInfo.setUserInfo(info.user_info);
        llWorkInfo.setWorkInfo(info.user_work);
        llContactsInfo.setEmergencyInfo(info.user_contacts);
        showContentStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads regardless of request code; unlike the ID card page, no result is
        // set for the caller.
        if (resultCode == Activity.RESULT_OK) {
            presenter.loadUserInfoAuth();
        }
    }
}

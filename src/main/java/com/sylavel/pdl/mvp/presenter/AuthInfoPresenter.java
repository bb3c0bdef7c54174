package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.IdCardAuthInfo;
import com.sylavel.pdl.mvp.entry.UserInfoAuthInfo;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.AuthInfoContract;
import com.sylavel.pdl.mvp.view2.AuthInfoView;

/**
 * 认证信息：加载身份证认证信息，加载个人、工作和联系人信息
 */
public class AuthInfoPresenter extends BasePresenter<AuthInfoView> implements AuthInfoContract {

    private UserInfoApi api;

    public AuthInfoPresenter(ApiDataModel api) {
        this.api = api;
    }

    @Override
    public void loadIdCardAuth() {
        addSubscription(api.loadIdCardAuth(new ResultCallback<IdCardAuthInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(IdCardAuthInfo idCardAuthInfo) {
                view.hideLoading();
                view.showIdCardAuth(idCardAuthInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }

    @Override
    public void loadUserInfoAuth() {
        addSubscription(api.loadUserInfoAuth(new ResultCallback<UserInfoAuthInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(UserInfoAuthInfo userInfoAuthInfo) {
                view.hideLoading();
                view.showUserInfoAuth(userInfoAuthInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }
}

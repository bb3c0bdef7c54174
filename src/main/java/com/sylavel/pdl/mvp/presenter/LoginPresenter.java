/*
 * Handles SMS-code login: sendVerifyCode asks the server to text a code to a mobile number, and
 * login submits the mobile, code, recommend code and device fingerprint. A successful login writes
 * the session token and mobile into the stored user, creating a UserInfo when none is stored,
 * saves it and then calls showActionCompleted.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.LoginData;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.LoginContract;
import com.sylavel.pdl.mvp.view2.ActionView;

public class LoginPresenter extends BasePresenter<ActionView> implements LoginContract {

    private UserInfoApi api;
    private UserSession userStore;

    public LoginPresenter(ApiDataModel api, UserSessionImpl userStore) {
        this.api = api;
        this.userStore = userStore;
    }


    @Override
    public void sendVerifyCode(final String mobile) {
        // No spinner here; success and failure go straight to showSuccess and showData.
        addSubscription(api.sendVerifyCode(new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object o) {
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
            }
        }, mobile));
    }

    @Override
    public void login(final String mobile, String verifyCode, String recommendCode, String blackBox) {
        addSubscription(api.loginWithCode(new ResultCallback<LoginData>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(LoginData loginData) {
                // hideLoading runs first, so a null loginData leaves the view with the spinner
                // hidden but no success or error call.
                view.hideLoading();
                if (loginData != null) {
                    UserInfo owner = userStore.getUser();
                    // An existing stored user keeps its other fields; only the token and mobile
                    // are overwritten.
                    if (owner == null)
                        owner = new UserInfo();
                    owner.setSession_token(loginData.sessionToken);
                    owner.setMobile(mobile);

                    userStore.saveUser(owner);
                    view.showActionCompleted();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
                view.hideLoading();
            }
        }, mobile, verifyCode, recommendCode, blackBox));
    }
}

package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 登录的Presenter契约（LoginPresenter）：发送验证码，验证码登录
 */
public interface LoginContract extends Presenter {

    void sendVerifyCode(String mobile);

    void login(String mobile, String code, String recommendCode, String blackBox);
}

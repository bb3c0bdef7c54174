package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 认证信息的Presenter契约（AuthInfoPresenter）：加载身份证信息，加载个人信息
 */
public interface AuthInfoContract extends Presenter {

    void loadIdCardAuth();

    void loadUserInfoAuth();
}

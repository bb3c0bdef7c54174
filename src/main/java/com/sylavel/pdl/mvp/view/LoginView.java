package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 运营商认证的Presenter契约（YysUrlPresenter）：showLoginForm 获取认证地址，login 提交认证回调
 */
public interface LoginView extends Presenter {

    void showLoginForm();

    void login(String authType, String taskId, String outUniqueId, String state);
}

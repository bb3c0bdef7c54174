package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 认证中心的Presenter契约（HomePresenter）：setLoading 从服务器加载认证信息，showLoading 加载当前订单，hideLoading 显示缓存的认证信息
 */
public interface ProgressView extends Presenter {

    void setLoading(boolean showProgress);

    void showLoading();

    void hideLoading();
}

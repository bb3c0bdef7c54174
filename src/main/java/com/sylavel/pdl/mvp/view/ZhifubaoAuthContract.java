package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 支付宝认证的Presenter契约（ZhifubaoUrlPresenter）：加载授权地址
 */
public interface ZhifubaoAuthContract extends Presenter {

    /**
     * ApiClient.getZhifubaoUrl likewise sends no parameters besides the session header.
     */
    void loadZhifubaoUrl();
}

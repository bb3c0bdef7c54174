package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 芝麻信用认证的Presenter契约（ZhimaUrlPresenter）：加载授权地址
 */
public interface ZhimaAuthContract extends Presenter {

    /**
     * ApiClient.getZhimaUrl likewise sends no parameters besides the session header.
     */
    void loadZhimaUrl();
}

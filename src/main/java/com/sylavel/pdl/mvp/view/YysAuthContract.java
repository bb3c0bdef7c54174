package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 运营商认证的Presenter契约（YysUrlPresenter）：获取认证地址，提交认证回调
 */
public interface YysAuthContract extends Presenter {

    void loadYysUrl();

    /**
     * Same order as ApiClient.submitYysCallback, which leaves out a null argument.
     */
    void submitYysResult(String authType, String taskId, String outUniqueId, String state);
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.YysUrlResult;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.YysAuthContract;
import com.sylavel.pdl.mvp.view2.YysView;

/**
 * 运营商认证：loadYysUrl 获取认证页面地址，submitYysResult 把认证页面回调的结果提交给服务器
 */
public class YysUrlPresenter extends BasePresenter<YysView> implements YysAuthContract {

    private UserInfoApi api;

    public YysUrlPresenter(ApiDataModel api) {
        this.api = api;
    }

    @Override
    public void loadYysUrl() {
        addSubscription(api.loadYysUrl(new ResultCallback<YysUrlResult>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(YysUrlResult yysUrlResult) {
                view.hideLoading();
                view.showYysUrl(yysUrlResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showYysError(msg);
            }
        }));
    }

    @Override
    public void submitYysResult(String authType, String taskId, String outUniqueId, String state) {
        addSubscription(api.submitYysResult(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, authType, taskId, outUniqueId, state));
    }
}

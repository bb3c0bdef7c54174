package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.ZhimaUrlResult;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.ZhimaAuthContract;
import com.sylavel.pdl.mvp.view2.ZhimaView;

/**
 * 获取芝麻信用授权地址
 */
public class ZhimaUrlPresenter extends BasePresenter<ZhimaView> implements ZhimaAuthContract {

    private UserInfoApi api;

    public ZhimaUrlPresenter(ApiDataModel api) {
        this.api = api;
    }

    @Override
    public void loadZhimaUrl() {
        addSubscription(api.loadZhimaUrl(new ResultCallback<ZhimaUrlResult>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(ZhimaUrlResult zhimaUrlResult) {
                view.hideLoading();
                view.showZhimaUrl(zhimaUrlResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showZhimaError(msg);
            }
        }));
    }
}

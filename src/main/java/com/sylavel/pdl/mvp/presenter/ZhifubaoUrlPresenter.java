package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.ZhifubaoUrlResult;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.ZhifubaoAuthContract;
import com.sylavel.pdl.mvp.view2.ZhifubaoView;

/**
 * 获取支付宝授权地址；失败时把错误码一起交给页面（1003 单独处理）
 */
public class ZhifubaoUrlPresenter extends BasePresenter<ZhifubaoView> implements ZhifubaoAuthContract {

    private UserInfoApi api;

    public ZhifubaoUrlPresenter(ApiDataModel api) {
        this.api = api;
    }

    @Override
    public void loadZhifubaoUrl() {
        addSubscription(api.loadZhifubaoUrl(new ResultCallback<ZhifubaoUrlResult>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(ZhifubaoUrlResult zhifubaoUrlResult) {
                view.hideLoading();
                view.showZhifubaoUrl(zhifubaoUrlResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showZhifubaoError(code, msg);
            }
        }));
    }
}

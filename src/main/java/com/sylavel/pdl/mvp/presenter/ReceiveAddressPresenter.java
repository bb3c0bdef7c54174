/*
 * Drives the delivery-address view through two requests on the user-info API. Each callback shows
 * loading on start, then hides it and reports either the result or the failure message.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.entry.ReceiveAddressInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.ReceiveAddressContract;
import com.sylavel.pdl.mvp.view2.ReceiveAddressView;

/**
 * Presents the delivery address screen. It loads the saved address when info is ready and submits
 * a new one through saveReceiveAddress.
 */
public class ReceiveAddressPresenter extends BasePresenter<ReceiveAddressView> implements ReceiveAddressContract {
    /**
     * Typed as the UserInfoApi interface although it is built from an ApiDataModel, so only that
     * interface's methods are used here.
     */
    private UserInfoApi repository;

    public ReceiveAddressPresenter(ApiDataModel apiDataModel) {
        repository = apiDataModel;
    }

    @Override
    public void loadReceiveAddress() {
        // Each request's return value is passed to addSubscription, which is inherited from
        // BasePresenter.
        addSubscription(repository.loadReceiveAddresses(new ResultCallback<ReceiveAddressInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(ReceiveAddressInfo data) {
                view.hideLoading();
                view.showReceiveAddress(data);
            }

            // The error code is ignored; only msg reaches the view, through showData.
            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }

    @Override
    public void saveReceiveAddress(String name, String mobile, String address) {
        // Raw ResultCallback: the reply body is unused and success only triggers showSuccess. The
        // three address fields follow the callback as arguments.
        addSubscription(repository.submitAddressInfo(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object data) {
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, name, mobile, address));
    }
}

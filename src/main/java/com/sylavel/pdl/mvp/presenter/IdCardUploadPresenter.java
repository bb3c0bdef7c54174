/*
 * Uploads one ID card image with its side value and shows the IdCardInfo the server returns.
 */
package com.sylavel.pdl.mvp.presenter;

import okhttp3.RequestBody;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.IdCardInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.view.IdCardUploadContract;
import com.sylavel.pdl.mvp.view2.IdCardView;

public class IdCardUploadPresenter extends BasePresenter<IdCardView> implements IdCardUploadContract {

    private UserInfoApi api;

    public IdCardUploadPresenter(ApiDataModel api) {
        this.api = api;
    }

    /**
     * The request body and side string are passed to submitIdCard as given; the spinner shows in
     * onStart and is hidden after either outcome.
     */
    public void uploadIdCard(final RequestBody requestBody, String side) {
        // Tracked with addSubscription like the other presenters, so detach cancels it.
        addSubscription(api.submitIdCard(new ResultCallback<IdCardInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(IdCardInfo idCardInfo) {
                // The info is handed to the view before the spinner is hidden.
                view.showIdCardInfo(idCardInfo);
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message is prefixed with a fixed upload-failed label before display.
                view.showData("上传失败" + msg);
                view.hideLoading();
            }
        }, requestBody, side));
    }
}

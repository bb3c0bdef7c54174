/*
 * Uploads a face photo and a certification photo and, once the server accepts them, marks the
 * stored user's face check as done. markFaceCertified shows a spinner. On success it sets
 * certified.facePlus to 1 in the cached user's home card info and saves that user before telling
 * the view. A failure message goes to showData.
 */
package com.sylavel.pdl.mvp.presenter;

import okhttp3.RequestBody;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.FaceCertifyContract;
import com.sylavel.pdl.mvp.view2.ResultView;

public class FaceCertifyPresenter extends BasePresenter<ResultView> implements FaceCertifyContract {

    private UserInfoApi api;
    private UserSession userStore;


    public FaceCertifyPresenter(ApiDataModel api, UserSessionImpl userStore) {
        this.api = api;
        this.userStore = userStore;
    }

    public void markFaceCertified(RequestBody face, RequestBody certify) {
        addSubscription(api.uploadPersonPhotos(new ResultCallback() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(Object o) {
                // Reads the stored user, its card info and its certified block with no null
                // checks, so all three must exist when the upload succeeds.
                UserInfo owner = userStore.getUser();
                HomeCardInfo cardInfo = owner.getHomeCardInfo();
                cardInfo.certified.facePlus = 1;
                owner.setHomeCardInfo(cardInfo);
                // Saving before notifying the view means screens opened from showSuccess
                // already read the updated flag.
                userStore.saveUser(owner);
                view.hideLoading();
                view.showSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The local flag is left untouched on failure.
                view.showData(msg);
                view.hideLoading();
            }
        }, face, certify));
    }
}

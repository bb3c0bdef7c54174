/*
 * Keeps the cached user's home card info in step with the server and uploads a device fingerprint.
 * refreshHomeCard fetches the latest card info, swaps it into the stored user, saves the user and
 * passes the old and new info to AuthResultPrompt.showAuthResult, showing a spinner throughout.
 * uploadFingerprint asks FMAgent for a fingerprint string and sends it only when non-empty,
 * logging the result without touching the view.
 */
package com.sylavel.pdl.mvp.presenter;

import android.app.Activity;

import cn.tongdun.android.shell.FMAgent;

import com.util.logger.Logger;
import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.helper.AuthResultPrompt;
import com.sylavel.pdl.mvp.model.KeyValueStore;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.ContactLoader;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.MainContract;
import com.sylavel.pdl.mvp.view2.EmptyView;
import com.sylavel.pdl.util.ObjectUtils;

public class HomeCardPresenter extends BasePresenter<EmptyView> implements MainContract {

    private UserInfoApi api;
    private ContactLoader contactModule;
    private KeyValueStore preferenceStore;
    private UserSession userStore;

    public HomeCardPresenter(ApiDataModel api, ContactLoader mContactModule, KeyValueStoreImpl mPreferenceModule, UserSessionImpl userStore) {
        this.api = api;
        this.contactModule = mContactModule;
        this.preferenceStore = mPreferenceModule;
        this.userStore = userStore;
    }

    @Override
    public void refreshHomeCard() {
        // A spinner shows in onStart, and every outcome, even one where the data is skipped, ends
        // with hideLoading.
        addSubscription(api.loadHomeCardInfo(new ResultCallback<HomeCardInfo>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(HomeCardInfo cardInfo) {
                // A null result, or no stored user (logged out while the request ran), skips the
                // save and the prompt, but hideLoading still runs.
                if (cardInfo != null && userStore.getUser() != null) {
                    UserInfo userInfo = userStore.getUser();
                    // The old info must be read before setHomeCardInfo replaces it, so the prompt
                    // can compare the previous and new states.
                    HomeCardInfo oldCardInfo = userInfo.getHomeCardInfo();
                    userInfo.setHomeCardInfo(cardInfo);
                    // Saving comes before the prompt, so the session already holds the new info
                    // when showAuthResult runs.
                    userStore.saveUser(userInfo);

                    AuthResultPrompt.showAuthResult(oldCardInfo, cardInfo);
                }
                view.hideLoading();
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }));
    }

    @Override
    public void uploadFingerprint(Activity activity) {
        // device fingerprint from the Tongdun SDK, uploaded only when one was produced
        String blackBox = FMAgent.onEvent(activity);
        // When isEmpty reports the string empty, nothing is sent and no callback ever runs.
        if (!ObjectUtils.isEmpty(blackBox))
            addSubscription(api.uploadFingerPrint(new ResultCallback() {

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Object o) {
                    Logger.info("指纹上传成功");
                }

                @Override
                public void onFailure(int code, String msg) {
                    Logger.info("指纹上传失败" + code + "---" + msg);
                }

            }, blackBox));
    }
}

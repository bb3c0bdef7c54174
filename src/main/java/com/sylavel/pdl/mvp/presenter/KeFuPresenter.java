/*
 * Serves the customer-service screen. loadKeFu first shows the contact info parsed from the stored
 * JSON under "kefu_phone_info", then requests fresh info and shows it. refreshHomeCard reloads the
 * card info, updates the cached user and shows the card. Both requests go through addSubscription
 * so that detach cancels them, and neither one touches a loading indicator.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.helper.AuthResultPrompt;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.KeFuResult;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.KeyValueStoreImpl;
import com.sylavel.pdl.mvp.model.impl.SystemService;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.PersonContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.CustomerServiceView;
import com.sylavel.pdl.util.JsonUtils;

public class KeFuPresenter extends BasePresenter<CustomerServiceView> implements PersonContract {

    private ApiDataModel userApi;

    private KeyValueStoreImpl preferenceStore;

    private UserSessionImpl userInfoStore;

    /**
     * ApiDataModel serves the card request, while SystemService serves the contact request.
     */
    private SystemService kefuApi;

    public KeFuPresenter(ApiDataModel userApi,
        SystemService kefuApi,
        KeyValueStoreImpl preferenceStore, UserSessionImpl userInfoStore) {
        this.userApi = userApi;
        this.kefuApi = kefuApi;
        this.preferenceStore = preferenceStore;
        this.userInfoStore = userInfoStore;
    }

    @Override
    public void loadKeFu() {

        // 展示缓存的客服信息
        KeFuResult keFuResult =
            JsonUtils.fromJson(preferenceStore.getString("kefu_phone_info"),
                KeFuResult.class);
        // The cached value is shown before the request is made, so the view may receive two
        // results in a row.
        view.showKeFu(keFuResult);

        // 从接口获取最新的客服信息
        addSubscription(kefuApi.loadKeFu(new ResultCallback<KeFuResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(KeFuResult res) {
                view.showKeFu(res);
                // Passes the same key that is read above, together with the fresh result
                // serialized to JSON.
                preferenceStore.matchesValue("kefu_phone_info", JsonUtils.toJson(res));
            }

            // Failures are ignored, which leaves the earlier contact info on screen.
            @Override
            public void onFailure(int code, String msg) {
            }
        }));
    }

    @Override
    public void refreshHomeCard() {
        // 加载授信信息
        addSubscription(userApi.loadHomeCardInfo(new ResultCallback<HomeCardInfo>() {
            @Override
            public void onStart() {
            }

            // showServiceCard runs after the guarded block on every success, so it receives the
            // card even when it is null or no user is cached, unlike HomePresenter.
            @Override
            public void onSuccess(HomeCardInfo homeCardInfo) {
                // 请求期间已退出登录时不再更新用户缓存
                if (homeCardInfo != null && userInfoStore.getUser() != null) {
                    // 更新用户缓存
                    UserInfo userInfo = userInfoStore.getUser();
                    HomeCardInfo homeCardInfoTemp = userInfo.getHomeCardInfo();
                    userInfo.setHomeCardInfo(homeCardInfo);
                    userInfoStore.saveUser(userInfo);
                    // 展示激活结果
                    AuthResultPrompt.showAuthResult(homeCardInfoTemp, homeCardInfo);
                }
                // 显示授信卡信息
                view.showServiceCard(homeCardInfo);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The message goes both to the generic showData and to the screen-specific
                // showServiceMessage.
                view.showData(msg);
                view.showServiceMessage(msg);
            }
        }));
    }
}

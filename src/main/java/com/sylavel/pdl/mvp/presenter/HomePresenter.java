/*
 * Drives the home screen. It shows the credit card info cached on the logged-in user and fetches
 * it from the user API when the cache lacks it, and it loads the current order through the order
 * API. Fresh card info is written back into the cached user before it is shown, and
 * AuthResultPrompt compares the old card with the new one. Every request is registered through
 * addSubscription so that detach cancels it.
 */
package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.helper.AuthResultPrompt;
import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.entry.UserInfo;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.UserInfoApi;
import com.sylavel.pdl.mvp.model.UserSession;
import com.sylavel.pdl.mvp.model.impl.ApiDataModel;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.view.AuthCenterContract;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.view2.HomeView;

public class HomePresenter extends BasePresenter<HomeView> implements AuthCenterContract {

    private UserInfoApi userRepository;

    private HomeOrderApi orderRepository;

    /**
     * Holds the logged-in user; getUser returns null when nobody is cached, and both card paths
     * check for that.
     */
    private UserSession userCache;

    public HomePresenter(
        ApiDataModel userRepository,
        UserSessionImpl userCache,
        HomeOrderApiImpl orderRepository) {
        this.userRepository = userRepository;
        this.userCache = userCache;
        this.orderRepository = orderRepository;
    }

    @Override
    public void start() {
        // Runs after the base start and after attachView, since showCachedHomeCard uses the view.
        super.start();
        showCachedHomeCard();
    }

    @Override
    public void loadHomeCard(final boolean refreshing) {
        addSubscription(userRepository.loadHomeCardInfo(new ResultCallback<HomeCardInfo>() {

            @Override
            public void onStart() {
                if (!refreshing) {
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(HomeCardInfo homeCardInfo) {
                view.hideLoading();
                // Without a cached user (none, or logged out while the request ran) the card is
                // not kept.
                if (homeCardInfo != null && userCache.getUser() != null) {
                    UserInfo userInfo = userCache.getUser();
                    // The previous card is read before it is replaced, so AuthResultPrompt can
                    // compare the old card with the new one.
                    HomeCardInfo homeCardInfoTemp = userInfo.getHomeCardInfo();
                    userInfo.setHomeCardInfo(homeCardInfo);
                    // Saved before the card is shown, so a later showCachedHomeCard finds it in the
                    // cache.
                    userCache.saveUser(userInfo);
                    view.showHomeCard(homeCardInfo, true);
                    AuthResultPrompt.showAuthResult(homeCardInfoTemp, homeCardInfo);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
                view.hideLoading();
            }

        }));
    }

    @Override public void loadCurrentOrder() {
        // Always shows the blocking loading indicator, unlike loadHomeCard, and hides it on both
        // outcomes.
        addSubscription(orderRepository.loadOrderDetail(new ResultCallback<OrderDetailResult>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(OrderDetailResult orderDetailResult) {
                view.hideLoading();
                view.showOrderDetail(orderDetailResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.hideLoading();
                view.showData(msg);
            }
        }, ""));
    }

    @Override
    public void showCachedHomeCard() {
        UserInfo userInfo = userCache.getUser();
        // A cached card is shown with false as the second argument, whereas fresh network data
        // passes true. Only a missing user or a missing card triggers a network load, and that
        // load shows the loading indicator because refreshing is false.
        if (userInfo != null && userInfo.getHomeCardInfo() != null) {
            view.showHomeCard(userInfo.getHomeCardInfo(), false);
        } else {
            loadHomeCard(false);
        }
    }

}

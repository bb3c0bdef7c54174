package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.base.BasePresenter;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.presenter.HomeContentContract;
import com.sylavel.pdl.mvp.view2.HomeContentView;

/**
 * Home page presenter: loads the banners and the goods.
 */
public class HomeContentPresenter extends BasePresenter<HomeContentView> implements HomeContentContract {

    private HomeOrderApi homeApi;

    public HomeContentPresenter(HomeOrderApiImpl mHomeApi) {
        this.homeApi = mHomeApi;
    }

    @Override
    public void loadBanners() {
        addSubscription(homeApi.loadBanners(new ResultCallback<HomeBannerResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HomeBannerResult homeBannerResult) {
                view.showHomeBanners(homeBannerResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
            }
        }));
    }

    @Override
    public void loadGoods() {
        addSubscription(homeApi.loadGoods(new ResultCallback<HomeGoodsResult>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HomeGoodsResult homeGoodsResult) {
                view.showHomeGoods(homeGoodsResult);
            }

            @Override
            public void onFailure(int code, String msg) {
                view.showData(msg);
                view.showHomeEmpty();
            }
        }));
    }
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 首页的Presenter契约（HomeContentPresenter）：加载banner，加载商品
 */
public interface HomeContentContract extends Presenter {

    void loadBanners();

    void loadGoods();
}

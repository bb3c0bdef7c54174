/*
 * Home content view that receives banners and product lists separately, plus an empty state for
 * when there is nothing to show.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface HomeContentView extends BaseView{
    void showHomeEmpty();

    void showHomeBanners(HomeBannerResult banners);

    void showHomeGoods(HomeGoodsResult homeGoodsResult);
}

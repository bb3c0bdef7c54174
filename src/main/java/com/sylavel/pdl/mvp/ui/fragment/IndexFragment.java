/*
 * Builds the home tab: a banner carousel, a goods grid and a rent-machines entry inside a
 * pull-to-refresh scroll view. A pull asks the presenter for banners and goods. The goods or empty
 * callback ends the refresh, and the banner callback only replaces the carousel data. Tapping a
 * goods item opens the goods detail page with that item. Selecting a banner page with a URL opens
 * it in a web view, as does the rent-machines row.
 */
package com.sylavel.pdl.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavel.lease.sancxinzu.R;
import com.sylavel.pdl.common.ScreenUtils;
import com.sylavel.pdl.common.ServerConfig;
import com.sylavel.pdl.banner.BannerHolderImpl;
import com.sylavel.pdl.mvp.presenter.HomeContentContract;
import com.sylavel.pdl.mvp.presenter.HomeContentPresenter;
import com.sylavel.pdl.mvp.view2.HomeContentView;
import com.sylavel.pdl.mvp.entry.HomeBannerResult;
import com.sylavel.pdl.mvp.entry.HomeGoodsResult;
import com.sylavel.pdl.mvp.ui.activity.GoodsDetailActivity;
import com.sylavel.pdl.mvp.ui.activity.WebViewActivity;
import com.sylavel.pdl.mvp.ui.adapter.HomeGoodsAdapter;
import com.sylavel.pdl.mvp.ui.fragment.base.BaseFragment;
import com.sylavel.pdl.util.ObjectUtils;
import com.sylavel.pdl.widget.CustomGridView;
import com.sylavel.pdl.widget.banner.BannerView;
import com.sylavel.pdl.widget.banner.holder.BannerHolder;
import com.sylavel.pdl.widget.banner.holder.HolderCreator;
import com.sylavel.pdl.widget.banner.listener.PageChangeListener;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshBase;
import com.sylavel.pdl.widget.pullrefresh.PullToRefreshScrollView;

public class IndexFragment
        extends BaseFragment<HomeContentContract>
        implements HomeContentView {

    HomeContentPresenter presenterImpl;
    @BindView(R.id.mBannerView)
    BannerView mBannerView;
    @BindView(R.id.iv_rent_machines_arrow)
    ImageView ivRentMachinesArrow;
    @BindView(R.id.custom_gridview)
    CustomGridView customGridview;
    @BindView(R.id.pull_scrollview)
    PullToRefreshScrollView pullToRefreshScrollView;
    HomeGoodsAdapter goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void setupComponent() {
        fragmentInjector.injectIndex(this);
    }

    @Override
    public void initView(View view) {
        // The injected presenter becomes the base presenter before attachView, so the refresh
        // listener below reaches a presenter that knows this view.
        presenter = presenterImpl;
        presenter.attachView(this);

        titleBar.setTitle(R.string.tab1_text);

        //轮播图比例
        ViewGroup.LayoutParams params = mBannerView.getLayoutParams();
        // Integer math divides before multiplying, giving a 5:12 height-to-width ratio. For
        // example, width 1080 gives 1080 / 12 = 90, and 90 * 5 = 450; widths not divisible by 12
        // lose the remainder first.
        params.height = (ScreenUtils.getScreenWidth() / 12 * 5);
        mBannerView.setLayoutParams(params);
        mBannerView.setIndicatorAlign(0)
                .setHolderCreator(new HolderCreator() {
                    @Override
                    public BannerHolder createHolder() {
                        return new BannerHolderImpl(0);
                    }
                })
                .setIndicatorStyle(0)
                .setPageChangeListener(new PageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Banner data is assumed to be HomeBannerResult.ListBean. Entries that are
                        // null or have an empty url are skipped.
                        HomeBannerResult.ListBean listBean = (HomeBannerResult.ListBean) mBannerView.getBannerDatas().get(position);
                        if (listBean != null && ObjectUtils.isNotEmpty(listBean.url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("webUrl", listBean.url);
                            startActivity(WebViewActivity.class, bundle);
                        }
                    }
                }).start();

        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Both loads are started together; only the goods result or the empty callback
                // ends the refresh state.
                presenter.loadBanners();
                presenter.loadGoods();
            }
        });

        // The adapter is expected to be injected by setupComponent before initView runs.
        customGridview.setAdapter(goodsAdapter);
        customGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter's item is passed whole as a Parcelable under "goods_info" for the
                // detail page to read.
                HomeGoodsResult.ListBean item = (HomeGoodsResult.ListBean) goodsAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("goods_info", item);
                startActivity(GoodsDetailActivity.class, bundle);
            }
        });

        // Puts the list into its refreshing state at start-up; it stays there until showHomeGoods
        // or showHomeEmpty calls onRefreshComplete.
        pullToRefreshScrollView.setRefreshing();
    }

    @Override
    public void showHomeBanners(HomeBannerResult result) {
        // Does not end the refresh, so a banner reply alone leaves the indicator showing.
        mBannerView.setBannerDatas(result.list);
    }

    @Override
    public void showHomeGoods(HomeGoodsResult result) {
        pullToRefreshScrollView.onRefreshComplete();
        // The refresh is ended before the grid receives the new list.
        goodsAdapter.setItems(result.list);
    }

    @Override
    public void showHomeEmpty() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @OnClick({R.id.rl_rent_machines})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_rent_machines://租机流程
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "租机流程");
                // The page URL comes from ServerConfig.resolveAssetUrl for the named HTML file,
                // with the title passed alongside under "titleName".
                bundle.putString("webUrl", ServerConfig.resolveAssetUrl("pick-up-flow-sancxinzu.html"));
                startActivity(WebViewActivity.class, bundle);
                break;
        }
    }
}

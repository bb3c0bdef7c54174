package com.sylavel.pdl.mvp.ui.activity;

import android.content.Intent;

import com.sylavel.pdl.mvp.model.impl.UserSessionImpl;
import com.sylavel.pdl.mvp.presenter.PromotionPresenter;
import com.sylavel.pdl.mvp.ui.activity.base.BaseWebViewActivity;

/**
 * 活动推广页：在 titleName 标题下加载 webUrl，并把 promote_id、jump_type 反馈给服务器
 */
public class PromotionWebActivity extends BaseWebViewActivity {

    PromotionPresenter promotionPresenter;

    UserSessionImpl userManager;

    @Override
    public void initView() {
        appComponent.inject(this);
    }

    @Override
    protected void initData() {
        presenter = promotionPresenter;
        presenter.attachView(this);
        title = getIntent().getStringExtra("titleName");
        super.initData();
        loadPromotion(getIntent());
    }

    /**
     * 已打开时再次进入（通知栏点击）：按新的参数重新加载
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        title = intent.getStringExtra("titleName");
        titleBar.setTitle(title);
        loadPromotion(intent);
    }

    private void loadPromotion(Intent intent) {
        promotionPresenter.uploadPromoteFeedback(intent.getStringExtra("promote_id"), intent.getStringExtra("jump_type"));
        webView.loadUrl(intent.getStringExtra("webUrl"));
    }
}

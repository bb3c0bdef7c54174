package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 认证中心的Presenter契约（HomePresenter）：从服务器加载认证信息，加载当前订单，显示缓存的认证信息
 */
public interface AuthCenterContract extends Presenter {

    void loadHomeCard(boolean refreshing);

    void loadCurrentOrder();

    void showCachedHomeCard();
}

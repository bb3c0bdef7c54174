package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 我的页面的Presenter契约（KeFuPresenter）：加载客服信息，刷新授信信息
 */
public interface PersonContract extends Presenter {

    void loadKeFu();

    /**
     * Has the same name as MainContract.refreshHomeCard but is declared separately for this page.
     */
    void refreshHomeCard();
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 首页的Presenter契约（HomeContentPresenter）：onConfirm 加载banner，onCancel 加载商品
 */
public interface HomeActionView extends Presenter {

    void onConfirm();

    void onCancel();
}

package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 商品详情的Presenter契约（FormSubmitPresenter）：提交租赁订单
 */
public interface FormSubmitContract extends Presenter {

    void submitForm(String packageId, String borrowAmount, String monthsAmount, String packageCount, String goodsType, String period);
}

package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 收货地址的Presenter契约（ReceiveAddressPresenter）：onInfoReady 加载地址，showInfo 保存地址
 */
public interface InfoView extends Presenter {

    void onInfoReady();

    void showInfo(String name, String mobile, String address);
}

package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 收货地址的Presenter契约（ReceiveAddressPresenter）：加载地址，保存地址
 */
public interface ReceiveAddressContract extends Presenter {

    void loadReceiveAddress();

    /**
     * Same order as ApiClient.saveAddress: name, mobile, then address.
     */
    void saveReceiveAddress(String name, String mobile, String address);
}

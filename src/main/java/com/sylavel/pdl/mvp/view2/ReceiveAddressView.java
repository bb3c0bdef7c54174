/*
 * Target of ReceiveAddressPresenter: it shows a loaded address and reacts to a successful save.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.ReceiveAddressInfo;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface ReceiveAddressView extends BaseView {
    void showReceiveAddress(ReceiveAddressInfo dataBeans);

    void showSuccess();
}

/*
 * View for bank-card screens: an empty state, a bound card, the available payment channel, or a
 * text message.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.BankCardInfo;
import com.sylavel.pdl.mvp.entry.PaymentChannal;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface BankCardView extends BaseView{
    void showBankCardEmpty();

    void showBankCard(BankCardInfo bankCardInfo);

    void showPaymentChannel(PaymentChannal paymenChannal);

    void showBankCardMessage(String message);
}

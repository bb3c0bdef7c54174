package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 银行卡管理的Presenter契约（BankCardCheckPresenter）：检查能否更换银行卡
 */
public interface BankCardCheckContract extends Presenter {

    void checkBankCard();
}

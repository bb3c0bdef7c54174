/*
 * View that receives a bank-card check result, or an error message when the check fails.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.BankCardCheckResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface BankCardCheckView extends BaseView{
    void showBankCardCheck(BankCardCheckResult cardCheck);

    void showCheckError(String message);
}

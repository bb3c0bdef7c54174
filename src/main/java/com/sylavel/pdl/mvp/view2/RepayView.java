/*
 * Repayment view with separate callbacks for messages, notices and errors, plus steps for an
 * applied repayment, a sent payment SMS and completion.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.BaofuPaySendMsgResult;
import com.sylavel.pdl.mvp.entry.RepayApplyResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface RepayView extends BaseView{
    void showRepayMessage(String message);

    void showRepayNotice(String message);

    void showRepayError(String message);

    void showRepayApplied(RepayApplyResult data);

    void showPaySmsSent(BaofuPaySendMsgResult data);

    void showRepayCompleted();
}

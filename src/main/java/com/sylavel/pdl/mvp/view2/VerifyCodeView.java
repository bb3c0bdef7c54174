/*
 * View that shows an SMS countdown with a message, and a success notice.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.view.base.BaseView;

public interface VerifyCodeView extends BaseView {

     void showSmsCountdown(String message, int countdown);

    void showSuccess();
}

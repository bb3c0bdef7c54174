/*
 * View that can additionally report a completed action or a success.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.view.base.BaseView;

public interface ActionView extends BaseView {

    void showActionCompleted();

    void showSuccess();
}

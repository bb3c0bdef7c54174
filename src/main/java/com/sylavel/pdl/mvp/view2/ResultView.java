/*
 * View whose only extra callback is a success notice.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.view.base.BaseView;

public interface ResultView extends BaseView {

    void showSuccess();
}

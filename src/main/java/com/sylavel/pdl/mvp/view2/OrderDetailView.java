/*
 * View for one order: an empty state, the detail result, or a text message.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface OrderDetailView extends BaseView {
    void showOrderEmpty();

    void showOrderDetailResult(OrderDetailResult data);

    void showOrderMessage(String message);
}

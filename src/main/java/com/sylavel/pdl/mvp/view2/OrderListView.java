/*
 * View that receives an order list result, or an error message when the list cannot load.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.OrderListResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface OrderListView extends BaseView{
    void showOrderList(OrderListResult data);

    void showOrderListError(String message);
}

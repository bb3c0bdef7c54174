/*
 * View that receives the user card with a flag for whether a borrow record exists, or the details
 * of an order.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.OrderDetailResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface HomeView extends BaseView {
    void showHomeCard(HomeCardInfo homeCardInfo, boolean isHasBorrowRecord);

    void showOrderDetail(OrderDetailResult data);
}

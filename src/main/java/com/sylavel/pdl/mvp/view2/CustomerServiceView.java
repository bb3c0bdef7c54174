/*
 * View that shows the user card, customer-service details or a plain message; the card reuses the
 * HomeCardInfo type.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.HomeCardInfo;
import com.sylavel.pdl.mvp.entry.KeFuResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface CustomerServiceView extends BaseView{
    void showServiceCard(HomeCardInfo homeCardInfo);

    void showKeFu(KeFuResult keFu);

    void showServiceMessage(String message);
}

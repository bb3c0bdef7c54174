/*
 * View that is notified when the bind-card SMS is sent, with its trans_id result, and again on
 * success.
 */
package com.sylavel.pdl.mvp.view2;

import com.sylavel.pdl.mvp.entry.BaofuBindCardSendMsgResult;
import com.sylavel.pdl.mvp.view.base.BaseView;

public interface BaofuBindCardView extends BaseView{
    void showBindCardSmsSent(BaofuBindCardSendMsgResult data);

    void showSuccess();
}

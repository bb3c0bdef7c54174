package com.sylavel.pdl.mvp.view;

import com.sylavel.pdl.mvp.base.Presenter;

/**
 * 推广页的Presenter契约（PromotionPresenter）：上报推广反馈
 */
public interface PromotionContract extends Presenter {

    /**
     * Same parameter order as ApiClient.uploadPromoteFeedback, which leaves out a null jumpType.
     */
    void uploadPromoteFeedback(String promoteId, String jumpType);
}

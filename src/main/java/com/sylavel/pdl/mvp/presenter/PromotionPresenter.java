package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.PromotionContract;
import com.sylavel.pdl.mvp.base.BasePresenter;

/**
 * Declared with the raw BasePresenter type, so the view field has no specific view type.
 */
public class PromotionPresenter extends BasePresenter implements PromotionContract {

    HomeOrderApi orderRepository;

    public PromotionPresenter(HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }

    /**
     * Reports which promotion was opened and how it was reached.
     */
    @Override public void uploadPromoteFeedback(String promoteId, String jumpType) {
        orderRepository.uploadPromoteFeedback(new ResultCallback() {

            @Override public void onStart() {

            }

            @Override public void onSuccess(Object o) {

            }

            @Override public void onFailure(int code, String message) {

            }
        }, promoteId, jumpType);
    }

}

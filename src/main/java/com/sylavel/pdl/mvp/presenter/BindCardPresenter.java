package com.sylavel.pdl.mvp.presenter;

import com.sylavel.pdl.callback.ResultCallback;
import com.sylavel.pdl.mvp.model.HomeOrderApi;
import com.sylavel.pdl.mvp.model.impl.HomeOrderApiImpl;
import com.sylavel.pdl.mvp.view.PromotionContract;
import com.sylavel.pdl.mvp.base.BasePresenter;

/**
 * Declared with the raw BasePresenter type, so the view field has no specific view type.
 */
public class BindCardPresenter extends BasePresenter implements PromotionContract {

    HomeOrderApi orderRepository;

    public BindCardPresenter(HomeOrderApiImpl orderRepository) {
        this.orderRepository = orderRepository;
    }

    /**
     * Sends the two keys for an order status query.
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

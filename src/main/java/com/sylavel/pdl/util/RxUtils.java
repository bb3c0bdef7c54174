package com.sylavel.pdl.util;

import rx.Subscription;

import java.util.List;

/**
 * RxJava订阅的工具方法
 */
public class RxUtils {

    /**
     * 取消列表中所有还在进行的订阅并清空列表；列表为null时什么也不做
     */
    public static void dispose(List<Subscription> subscriptions) {
        if (subscriptions == null) {
            return;
        }
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        subscriptions.clear();
    }
}

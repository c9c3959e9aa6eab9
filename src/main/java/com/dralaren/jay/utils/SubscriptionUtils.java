/*
 * Unsubscribes an RxJava subscription, so callers can pass a field that may be null or already
 * finished.
 */
package com.dralaren.jay.utils;

import rx.Subscription;

/**
 * rx 订阅工具
 */
public class SubscriptionUtils {

    /**
     * 取消订阅; null 或已取消的订阅不做处理
     */
    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

/*
 * A Subscriber whose three callbacks do nothing, so an error reaching it is dropped unless a
 * subclass overrides onError.
 */
package com.dralaren.jay.views.utils;

import rx.Subscriber;

/**
 * 空实现的 Subscriber, 调用者只重写需要的回调
 */
public class SimpleSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}

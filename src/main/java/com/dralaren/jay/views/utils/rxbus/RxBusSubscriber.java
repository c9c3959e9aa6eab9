/*
 * Adapts an Rx Subscriber so that subclasses implement only handleNext; completion does nothing
 * and errors print their stack trace unless handleCompleted or handleError is overridden.
 */
package com.dralaren.jay.views.utils.rxbus;

import rx.Subscriber;

public abstract class RxBusSubscriber <T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
        handleCompleted();
    }

    @Override
    public void onError(final Throwable e) {
        handleError(e);

    }

    @Override
    public void onNext(final T t) {
        handleNext(t);
    }

    public void handleError(final Throwable e) {//默认只是打印一下
        e.printStackTrace();
    }

    public void handleCompleted() {//默认不做任何操作

    }

    public abstract void handleNext(final T t);
}

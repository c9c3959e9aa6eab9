/*
 * Provides one shared event bus for the process: post wraps a payload and its tag in an
 * RxBusObject and emits it on a single subject. observe returns a stream of only those payloads
 * whose tag equals eventTag and whose type matches clazz, unwrapped from the wrapper.
 */
package com.dralaren.jay.views.utils.rxbus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public class RxBus {

    private static final RxBus instance = new RxBus();
    private final Subject<Object, Object> subject;

    private RxBus() {
        // SerializedSubject lets post be called from several threads; PublishSubject gives each
        // observer only the events posted after it subscribed.
        subject = new SerializedSubject<>(PublishSubject.create());
    }

    public void post(Object payload, String tag) {
        subject.onNext(RxBusObject.create(tag, payload));
    }

    public <T> Observable<T> observe(final Class<T> clazz, final String eventTag) {
        return subject.filter(new Func1<Object, Boolean>() {
            public Boolean call(Object o) {
                Boolean result = false;
                if (o instanceof RxBusObject) {
                    RxBusObject event = (RxBusObject) o;
                    // A null eventTag or a null payload matches nothing.
                    result = (clazz.isInstance(event.getPayload()))
                            && (eventTag != null) && (eventTag.equals(event.getTag()));
                }
                return result;
            }
        }).map(new Func1<Object, T>() {
            public T call(Object o) {
                return (T) ((RxBusObject) o).getPayload();
            }
        });
    }


    public static RxBus getInstance() {
        return instance;
    }
}

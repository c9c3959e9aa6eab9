/*
 * Base for requests: execute returns the subclass's observable without subscribing to it.
 */
package com.dralaren.jay;

import rx.Observable;

public abstract class UseCase<T> {

    public Observable<T> execute() {
        return this.createObservable();
    }

    public abstract Observable<T> createObservable();
}

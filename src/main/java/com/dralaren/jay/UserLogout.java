/*
 * Logs the user out through the repository. It takes no parameters, so execute can be called
 * without any setup. The call is subscribed on the executor scheduler and its result is observed
 * on the UI scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UserLogout extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    @Inject
    public UserLogout(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    @Override
    public Observable<JsonEntity> createObservable() {
        return repository.logout().observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

/*
 * Logs in with a username and password and returns the resulting UserInfo as an observable.
 * setCredentials must run before createObservable, which reads both fields when it calls login.
 * The request runs on the executor scheduler and the result is observed on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//登录
public class GetLoginInfo extends UseCase<UserInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String username;
    /**
     * The password stays in this field after the request until setCredentials replaces it.
     */
    private String password;

    @Inject public GetLoginInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    @Override public Observable<UserInfo> createObservable() {
        return repository.login(username, password)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

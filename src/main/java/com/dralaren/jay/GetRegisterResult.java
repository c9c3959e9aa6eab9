/*
 * Registers a user with a mobile number, a verification token and a password, returning the reply
 * as a JsonEntity observable. setRegisterParams stores the three values and createObservable reads
 * them when it runs, so they must be set first; unset values go out as null. The request runs on
 * the executor scheduler and the reply arrives on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//用户注册
public class GetRegisterResult extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String mobile;
    /**
     * The fields are declared in the order register expects, not in the setter's order.
     */
    private String verificationToken;
    private String password;

    @Inject public GetRegisterResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * The password comes before the verification token here, as the presenter hands them in;
     * register takes mobile, token, password.
     */
    public void setRegisterParams(String mobile, String password, String verificationToken) {
        this.mobile = mobile;
        this.verificationToken = verificationToken;
        this.password = password;
    }

    @Override public Observable<JsonEntity> createObservable() {
        return repository.register(mobile, verificationToken, password)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

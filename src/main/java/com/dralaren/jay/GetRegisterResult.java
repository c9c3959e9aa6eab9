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
    private String verificationCode;
    private String password;

    @Inject public GetRegisterResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * code is stored as verificationCode. The password comes before the code here, as the
     * presenter hands them in; register takes mobile, code, password.
     */
    public void setRegisterParams(String mobile, String password, String code) {
        this.mobile = mobile;
        this.verificationCode = code;
        this.password = password;
    }

    /**
     * Fields that were never set go out as null. Values persist on the instance after the call.
     */
    @Override public Observable<JsonEntity> createObservable() {
        return repository.register(mobile, verificationCode, password)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//密码重置
public class GetResetPasswordResult extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String mobile;
    private String verificationCode;
    private String newPassword;

    @Inject public GetResetPasswordResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * password is stored as newPassword. The password comes before the code here, as the
     * presenter hands them in; resetPassword takes mobile, code, password.
     */
    public void setResetParams(String mobile, String password, String code) {
        this.mobile = mobile;
        this.verificationCode = code;
        this.newPassword = password;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // Fields that were never set go out as null. Values persist on the instance after the
        // call.
        return repository.resetPassword(mobile, verificationCode, newPassword)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

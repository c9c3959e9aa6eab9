/*
 * Resets a password using a mobile number and a verification token, returning the reply as a
 * JsonEntity observable. setResetParams stores the three values and createObservable reads them,
 * so the setter must come first or nulls are sent. The request runs on the executor scheduler and
 * the reply is observed on the ui scheduler.
 */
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
    private String verificationToken;
    private String newPassword;

    @Inject public GetResetPasswordResult(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * password is stored as newPassword. The password comes before the verification token here,
     * as the presenter hands them in; resetPassword takes mobile, token, password.
     */
    public void setResetParams(String mobile, String password, String verificationToken) {
        this.mobile = mobile;
        this.verificationToken = verificationToken;
        this.newPassword = password;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // The arguments follow the field declaration order, which matches resetPassword, not the
        // setter.
        return repository.resetPassword(mobile, verificationToken, newPassword)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

/*
 * Asks the repository to check a verification code sent to a phone and returns the result as a
 * Code observable. setVerification stores the phone, code and type. createObservable reads them
 * when called, runs the check on the executor scheduler and observes on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.Code;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//验证验证码
public class CheckVerificationCode extends UseCase<Code> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String phone;
    private String verificationCode;
    /**
     * codeType is forwarded as an int and stays 0 if setVerification is never called.
     */
    private int codeType;

    @Inject public CheckVerificationCode(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setVerification(String phone, String code, int type) {
        this.phone = phone;
        this.verificationCode = code;
        this.codeType = type;
    }

    @Override public Observable<Code> createObservable() {
        return repository.checkVerificationCode(phone, verificationCode, codeType)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

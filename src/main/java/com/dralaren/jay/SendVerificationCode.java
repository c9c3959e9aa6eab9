/*
 * Asks the repository to send a code to a phone number, with the kind of code chosen by an int
 * type. setVerificationParams stores both values and createObservable reads them when execute
 * runs. The repository call runs on the executor scheduler and results arrive on the UI scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SendVerificationCode extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String phoneNumber;
    /**
     * If the setter was never called, this is 0 and 0 is sent as the type.
     */
    private int codeType;

    @Inject
    public SendVerificationCode(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setVerificationParams(String phoneNumber, int codeType) {
        this.phoneNumber = phoneNumber;
        this.codeType = codeType;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        return repository.sendCode(phoneNumber, codeType)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

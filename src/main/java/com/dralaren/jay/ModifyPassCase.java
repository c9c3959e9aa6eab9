/*
 * Sends a password change through the repository. setPasswords stores the old and new passwords,
 * and execute builds the request from whatever values are stored at that moment, so both are null
 * if the setter was skipped.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ModifyPassCase extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String oldPassword;
    private String newPassword;

    @Inject
    public ModifyPassCase(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setPasswords(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // subscribeOn moves the repository call onto the executor scheduler, while observeOn hands
        // its emissions back to the UI scheduler.
        return repository.changePassword(oldPassword, newPassword)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

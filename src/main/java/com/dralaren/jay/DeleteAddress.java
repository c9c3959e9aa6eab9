/*
 * Deletes one address through the repository and returns the reply as a JsonEntity observable.
 * setDeleteParams must come before createObservable, which reads both fields when it builds the
 * request. The work runs on the executor scheduler and the reply is delivered on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//删除地址
public class DeleteAddress extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String addressId;
    private int isDefault;

    @Inject public DeleteAddress(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * isDefault is an int (1 for the default address) and stays 0 until this setter runs.
     * addressId stays null until then.
     */
    public void setDeleteParams(String addressId, int isDefault) {
        this.addressId = addressId;
        this.isDefault = isDefault;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // isDefault goes to deleteAddress as the same int, with no conversion like the one
        // AddAddress applies to its boolean.
        return repository.deleteAddress(addressId, isDefault)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

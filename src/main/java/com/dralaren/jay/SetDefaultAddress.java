/*
 * Marks one address as the default through the repository. The id comes from setAddressId and is
 * read only when execute builds the observable, so the last id set before execute is the one sent.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetDefaultAddress extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String addressId;

    @Inject
    public SetDefaultAddress(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        // Work is subscribed on the executor scheduler, and results are observed on the UI
        // scheduler.
        return repository.setDefaultAddress(addressId)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

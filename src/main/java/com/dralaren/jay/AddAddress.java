/*
 * Sends a new address to the repository and returns the reply as an RxJava observable. The caller
 * first calls setAddress, then createObservable, which reads the stored fields each time it is
 * called. The request runs on the executor scheduler and results are delivered on the ui
 * scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//添加地址
public class AddAddress extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private String zipCode;
    private boolean isDefault;

    @Inject public AddAddress(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * The parameter order differs from the order used in the call: mobile is the sixth argument
     * here, but it is passed to addAddress after address.
     */
    public void setAddress(String name, String province, String city, String county, String address, String mobile, String zipCode, boolean isDefault) {
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.zipCode = zipCode;
        this.isDefault = isDefault;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // The boolean goes to the repository as 1 for true and 0 for false.
        return repository.addAddress(name, province, city, county, address, mobile, zipCode, isDefault?1:0)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

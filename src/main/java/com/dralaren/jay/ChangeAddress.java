/*
 * Sends an edited shipping address to the repository. The caller first stores every field with
 * updateAddress. createObservable then reads those fields when it builds the request, so it sends
 * whatever values were set last. The request runs on the executor scheduler, and its result
 * arrives on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//修改地址
public class ChangeAddress extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    /**
     * These request fields are null or false until updateAddress runs, so updateAddress must be
     * called before createObservable.
     */
    private String addressId;
    private String name;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private String zipCode;
    private boolean isDefault;

    @Inject public ChangeAddress(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Same order as AddAddress.setAddress, with the address id first.
     */
    public void updateAddress(String addressId, String name, String province, String city, String county, String address, String mobile, String zipCode, boolean isDefault) {
        this.addressId = addressId;
        this.name = name;
        this.mobile = mobile;
        this.province = province;
        this.city = city;
        this.county = county;
        this.address = address;
        this.zipCode = zipCode;
        this.isDefault = isDefault;
    }

    /**
     * The repository takes arguments in a different order from updateAddress: mobile comes after
     * address, and addressId comes last. Here province, city and county fill the slots that
     * RestDataSource names provinceCode, cityCode and areaCode.
     */
    @Override public Observable<JsonEntity> createObservable() {
        // changeAddress takes isDefault as a String: "1" or "0".
        return repository.changeAddress(name, province, city, county, address, mobile, zipCode, isDefault ? "1" : "0", addressId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

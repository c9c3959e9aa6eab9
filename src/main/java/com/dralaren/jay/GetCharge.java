/*
 * Requests a payment charge for an order over a chosen channel and returns it as a Charge
 * observable. setChargeParams stores the order id and channel type. createObservable passes them
 * to createCharge, runs on the executor scheduler and delivers on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.Charge;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取支付 Charge
public class GetCharge extends UseCase<Charge> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    /**
     * channelType is declared before orderId but sent second, since the order of the fields has no
     * effect on the call.
     */
    private int channelType;
    private String orderId;

    @Inject public GetCharge(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * orderId comes first here, matching createCharge. channelType stays 0 until this is called.
     */
    public void setChargeParams(String orderId, int channelType) {
        this.orderId = orderId;
        this.channelType = channelType;
    }

    @Override public Observable<Charge> createObservable() {
        return repository.createCharge(orderId, channelType)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

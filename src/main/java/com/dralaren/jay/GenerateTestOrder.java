/*
 * Requests a test order for a concert and a test and returns its OrderDetails as an observable.
 * setOrderParams stores both ids and createObservable reads them when called, so later calls with
 * new ids build new requests from one instance. The request runs on the executor scheduler and
 * results arrive on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//生成测试订单
public class GenerateTestOrder extends UseCase<OrderDetails> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;
    /**
     * Both ids stay null until setOrderParams runs.
     */
    private String testId;

    @Inject public GenerateTestOrder(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * testId is a String and is passed on unchanged. The order, concertId then testId,
     * matches getTestOrder.
     */
    public void setOrderParams(String concertId, String testId) {
        this.concertId = concertId;
        this.testId = testId;
    }

    @Override public Observable<OrderDetails> createObservable() {
        return repository.getTestOrder(concertId, testId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

package com.dralaren.jay;

import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//生成订金订单
public class GenerateDepositOrder extends UseCase<OrderDetails> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;

    @Inject public GenerateDepositOrder(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * concertId must be set before createObservable, or null is sent.
     */
    public void setConcertId(String concertId) {
        this.concertId = concertId;
    }

    @Override public Observable<OrderDetails> createObservable() {
        // The field is read at call time, so each observable uses the concertId current at
        // creation.
        return repository.getDepositOrder(concertId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

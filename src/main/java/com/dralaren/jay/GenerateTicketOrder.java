/*
 * Asks the repository to generate a ticket order for one concert and emits the resulting
 * OrderDetails. setConcertId must run before createObservable, which reads the field when it
 * builds the request. The work runs on the executor scheduler, and results arrive on the ui
 * scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.OrderDetails;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//生成门票订单
public class GenerateTicketOrder extends UseCase<OrderDetails> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String concertId;

    @Inject public GenerateTicketOrder(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setConcertId(String concertId) {
        this.concertId = concertId;
    }

    @Override public Observable<OrderDetails> createObservable() {
        return repository.getTicketOrder(concertId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

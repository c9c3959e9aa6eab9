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

    private String subjectId;
    private String testLevel;

    @Inject public GenerateTestOrder(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * testLevel is a String and is passed on unchanged. The order, subjectId then testLevel,
     * matches getTestOrder.
     */
    public void setOrderParams(String subjectId, String testLevel) {
        this.subjectId = subjectId;
        this.testLevel = testLevel;
    }

    /**
     * Fields are read when this is called. If they were never set, both go out as null.
     */
    @Override public Observable<OrderDetails> createObservable() {
        return repository.getTestOrder(subjectId, testLevel)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

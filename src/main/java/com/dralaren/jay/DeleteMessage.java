/*
 * Deletes one message by id through the repository's deleteNews and exposes the reply as a
 * JsonEntity observable. setMessageId stores the id and createObservable reads it only when it
 * runs, so the id must be set first; if it is unset, null is sent.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//删除消息
public class DeleteMessage extends UseCase<JsonEntity> {
    private String messageId;

    private final Repository repository;
    /**
     * Both schedulers are final and set once by the injected constructor.
     */
    private final Scheduler uiScheduler, executorScheduler;

    @Inject public DeleteMessage(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override public Observable<JsonEntity> createObservable() {
        // The scheduler order is the same as the other use cases: ui to observeOn, executor to subscribeOn.
        return repository.deleteNews(messageId).observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

/*
 * Loads one page of messages of a given type as a MessageBody observable. setPaging stores the
 * type and the paging values, and createObservable passes them to getNewsList, running on the
 * executor scheduler and emitting on the ui scheduler.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.body.MessageBody;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取消息列表
public class GetUserMessage extends UseCase<MessageBody> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    /**
     * messageType has no initializer and so starts at 0, like the paging fields.
     */
    private int messageType;
    private int startIndex = 0;
    private int pageSize = 0;
    private long timestamp = 0;

    @Inject public GetUserMessage(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * The type comes first here, but getNewsList takes it last, so createObservable reorders it.
     */
    public void setPaging(int messageType, int startIndex, int pageSize, long timestamp) {
        this.messageType = messageType;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.timestamp = timestamp;
    }

    @Override public Observable<MessageBody> createObservable() {
        return repository.getNewsList(startIndex, pageSize, timestamp, messageType)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

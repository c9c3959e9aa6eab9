/*
 * Loads one page of home concert data as a HomeInfo observable. setPaging stores the start index,
 * page size and cursor, and createObservable sends them to getHome, running on the executor
 * scheduler and emitting on the ui scheduler. Each new page needs a setPaging call before the next
 * createObservable.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.HomeInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//获取首页音乐会列表
public class GetHomeConcertList extends UseCase<HomeInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    /**
     * All paging values start at 0, so calling createObservable before setPaging requests start
     * index 0, size 0 and cursor 0.
     */
    private int startIndex = 0;
    private int pageSize = 0;
    /**
     * cursor is a long, unlike the int index and size, so it can hold values beyond the int range.
     */
    private long cursor = 0;

    @Inject public GetHomeConcertList(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setPaging(int startIndex, int pageSize, long cursor) {
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.cursor = cursor;
    }

    @Override public Observable<HomeInfo> createObservable() {
        return repository.getHome(startIndex, pageSize, cursor)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

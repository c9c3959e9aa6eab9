/*
 * Holds a singer query made of an id, a language, a page index, a page size and a keyword, all
 * kept as strings and set together by setSingerQuery. Each setter call overwrites all five fields,
 * so a caller that wants to change only one must pass the others again.
 */
package com.dralaren.jay.concert;

import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSingerInfo extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String singerId;
    private String language;
    private String pageIndex;
    private String pageSize;
    private String keyword;

    @Inject
    public GetSingerInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                                           @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Page index and size arrive as strings, so no numeric range is checked here, and any value,
     * null included, is stored as given.
     */
    public void setSingerQuery(String singerId, String language, String pageIndex,
                               String pageSize, String keyword) {
        this.singerId = singerId;
        this.language = language;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keyword = keyword;
    }

    @Override
    public Observable<JsonEntity> createObservable() {
        return null;
    }
}

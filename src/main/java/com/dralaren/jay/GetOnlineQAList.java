package com.dralaren.jay;

import com.dralaren.jay.entities.QuestionPageInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//请求问答列表
public class GetOnlineQAList extends UseCase<QuestionPageInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;
    /**
     * keyword starts as null, while the paging values start at 0.
     */
    private String keyword;
    private int page = 0;
    private int pageSize = 0;
    private long lastId = 0;

    @Inject public GetOnlineQAList(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * For example, setQuery("piano", 1, 10, 0L) makes createObservable send
     * getQuestionList("piano", 1, 10, 0). The parameter order matches the repository call.
     */
    public void setQuery(String keyword, int page, int pageSize, long lastId) {
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
        this.lastId = lastId;
    }

    @Override public Observable<QuestionPageInfo> createObservable() {
        return repository.getQuestionList(keyword, page, pageSize, lastId)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

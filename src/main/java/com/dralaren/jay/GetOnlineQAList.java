/*
 * Loads one page of questions for a concert as a QuestionPageInfo observable. setQuery stores the
 * concert id and the paging values, and createObservable sends them to getQuestionList, running on
 * the executor scheduler with results on the ui scheduler. Loading another page means calling
 * setQuery again with new values before building the next observable.
 */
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
     * concertId starts as null, while the paging values start at 0.
     */
    private String concertId;
    private int startIndex = 0;
    private int pageSize = 0;
    /**
     * time is a long, while startIndex and pageSize are ints, and all three are forwarded
     * unchanged.
     */
    private long time = 0;

    @Inject public GetOnlineQAList(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * For example, setQuery("c1", 1, 10, 0L) makes createObservable send
     * getQuestionList("c1", 1, 10, 0). The parameter order matches the repository call.
     */
    public void setQuery(String concertId, int startIndex, int pageSize, long time) {
        this.concertId = concertId;
        this.startIndex = startIndex;
        this.pageSize = pageSize;
        this.time = time;
    }

    @Override public Observable<QuestionPageInfo> createObservable() {
        return repository.getQuestionList(concertId, startIndex, pageSize, time)
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

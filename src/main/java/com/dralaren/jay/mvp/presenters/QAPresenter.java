/*
 * Drives a paged question list for one concert and the submission of new questions, passing
 * results to an OnlineQAView. refresh and loadMore both lead into requestPage, which runs
 * GetOnlineQAList and folds each page into the shared pageData cursor. The refreshing flag set by
 * the caller decides whether that page replaces the list or extends it. Submitting goes through
 * the base presenter's executor instead, after a blank-content check.
 */
package com.dralaren.jay.mvp.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.SubmitQuestion;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.entities.QuestionPageInfo;
import com.dralaren.jay.mvp.views.OnlineQAView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class QAPresenter extends BasePresenter<OnlineQAView> {
    /**
     * Holds only the list request in flight, kept apart from the executor so that cancel and each
     * new page request can drop it.
     */
    private Subscription subscription;
    PageData pageData = new PageData();
    /**
     * Read by the callbacks when a result arrives, so it reflects the most recent refresh or
     * loadMore call.
     */
    boolean refreshing = false;
    private final GetOnlineQAList getOnlineQAList;
    private final SubmitQuestion submitQuestion;

    @Inject
    public QAPresenter(GetOnlineQAList getOnlineQAList, SubmitQuestion submitQuestion) {
        this.getOnlineQAList = getOnlineQAList;
        this.submitQuestion = submitQuestion;
    }

    @Override
    public void cancel() {
        super.cancel();
        SubscriptionUtils.unsubscribe(subscription);
    }

    public void refresh(String concertId) {
        refreshing = true;
        pageData.tempTime = System.currentTimeMillis();
        // Starts from offset 0 with a new query time. The new time stays in tempTime until a page
        // succeeds, so a failed refresh leaves the time used by loadMore unchanged.
        requestPage(concertId, 0, pageData.pagesize, pageData.tempTime);
    }

    public void loadMore(String concertId) {
        refreshing = false;
        // Continues from the running offset with the time of the last successful page, so all
        // pages of one listing share a single query time.
        requestPage(concertId, pageData.startIndex, pageData.pagesize, pageData.time);
    }

    public void requestPage(String concertId, int start, int pageSize, long time) {
        // Drops any earlier request so a late result cannot be folded into pageData under the flag
        // of a newer call.
        SubscriptionUtils.unsubscribe(subscription);
        getOnlineQAList.setQuery(concertId, start, pageSize, time);
        subscription = getOnlineQAList.execute().subscribe(new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((QuestionPageInfo) result);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("QAPresenter", "请求错误");
                view.setRefreshing(refreshing);
                view.showError(e, refreshing);
            }

            public void handleResult(QuestionPageInfo info) {
                Log.d("QAPresenter", "请求成功");
                view.setRefreshing(refreshing);
                // A refresh discards the old offset before counting the new page.
                if (refreshing)
                    pageData.startIndex = 0;
                pageData.totalNum = info.getTotalNum();
                pageData.time = pageData.tempTime;
                // Advances the offset by the items actually returned, and a null list counts as
                // none. For example, a refresh returning 10 items leaves startIndex at 10, and a
                // following loadMore of 5 brings it to 15.
                pageData.startIndex += info.getList() == null ? 0 : info.getList().size();
                // Only an empty first page shows the empty state; an empty loadMore page still
                // goes to showQuestions.
                if (refreshing && pageData.startIndex == 0)
                    view.showEmpty();
                else {
                    view.showQuestions(info.getList(), refreshing);
                    view.setLoadingMore(pageData.isHasMore());
                }
            }
        });
    }

    public void submit(String concertId, String content){
        // Null or whitespace-only content is rejected without sending a request.
        if (content == null || TextUtils.isEmpty(content.trim())){
            view.showQuestionEmpty();
            return;
        }
        ensureExecutor();
        submitQuestion.setQuestion(concertId, content);
        executor.execute(submitQuestion, new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((JsonEntity) result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e);
            }

            public void handleResult(JsonEntity result) {
                view.showSubmitSuccess();
            }
        }).showLoading("正在提交", false);
    }
}

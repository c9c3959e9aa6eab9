/*
 * Pages a user's message list into a MessageView and deletes single messages. refresh and loadMore
 * both go through loadPage, which sets paging values on the shared GetUserMessage case and
 * subscribes to it. handleMessageBody then moves the paging cursor in pageData forward and either
 * shows the empty state or hands the items to the view. The refreshing flag is set before loadPage
 * runs and is read later by the callbacks, so it always describes the most recent request.
 * Deletion runs on the executor with a loading indicator and ends in onMessageDeleted.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.GetUserMessage;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.entities.body.MessageBody;
import com.dralaren.jay.mvp.views.MessageView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * At most one list request is kept live; both loadPage and cancel release it.
     */
    private Subscription subscription;
    /**
     * Paging cursor: startIndex is the offset of the next page, time is the snapshot timestamp
     * sent with loadMore requests, and tempTime holds the timestamp of a refresh that has not yet
     * answered.
     */
    PageData pageData = new PageData();
    boolean refreshing = false;
    private GetUserMessage getUserMessage;
    private DeleteMessage deleteMessage;


    @Inject
    public MessagePresenter(GetUserMessage getUserMessage, DeleteMessage deleteMessage) {
        this.getUserMessage = getUserMessage;
        this.deleteMessage = deleteMessage;
    }

    public void refresh(int messageType) {
        refreshing = true;
        // The new timestamp is staged in tempTime and copied into time only when a response
        // arrives, so a failed refresh leaves loadMore using the previous snapshot.
        pageData.tempTime = System.currentTimeMillis();
        loadPage(0, pageData.pagesize, pageData.tempTime, messageType);
    }

    public void loadMore(int messageType) {
        refreshing = false;
        loadPage(pageData.startIndex, pageData.pagesize, pageData.time, messageType);
    }

    @Override
    public void cancel() {
        super.cancel();
        SubscriptionUtils.unsubscribe(subscription);
    }

    private void loadPage(int startIndex, int pagesize, long time, int messageType) {
        // The previous request is unsubscribed first, so a late answer for an older page cannot be
        // applied after a newer request has started.
        SubscriptionUtils.unsubscribe(subscription);
        getUserMessage.setPaging(messageType, startIndex, pagesize, time);
        subscription = getUserMessage.createObservable()
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleMessageBody((MessageBody) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("MessagePresenter", "请求错误");
                        // The view gets the refreshing flag on failure as well, so it can clear
                        // whichever indicator (refresh or load-more) is active.
                        view.setRefreshing(refreshing);
                        view.showError(e,refreshing);
                    }
                });
    }

    public void deleteMessage(String messageId) {
        ensureExecutor();
        deleteMessage.setMessageId(messageId);

        executor.execute(deleteMessage, new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((JsonEntity) o);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e);
            }
        }).showLoading();
    }

    public void handleResponse(JsonEntity response) {
        view.onMessageDeleted();
    }

    public void handleMessageBody(MessageBody messageBody) {
        Log.d("MessagePresenter", "请求成功");
        view.setRefreshing(refreshing);
        if (refreshing) {
            pageData.startIndex = 0;
        }
        pageData.totalNum = messageBody.getTotalNum();
        // On loadMore, tempTime has not changed since the last refresh, so time stays pinned to
        // that refresh's timestamp.
        pageData.time = pageData.tempTime;
        // Example: a refresh returning 20 items gives 0 + 20 = 20, and a following loadMore
        // returning 15 gives 35; a null list counts as 0 items.
        pageData.startIndex += messageBody.getList() == null ? 0 : messageBody.getList().size();
        // A refresh that left startIndex at 0 had no items, so the empty view is shown instead of
        // an empty list.
        if (refreshing && pageData.startIndex == 0) {
            view.showEmpty();
        } else {
            view.showMessages(messageBody.getList(), refreshing);
            view.setLoadingMore(pageData.isHasMore());
        }

    }
}

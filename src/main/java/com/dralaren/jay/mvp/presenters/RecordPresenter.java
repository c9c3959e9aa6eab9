/*
 * Pages through the user's orders, filtered by a state value, and cancels single orders, reporting
 * to a RecordView. refresh and loadMore share requestPage, which runs GetUserOrders and advances
 * the pageData cursor. The refreshing flag chosen by the last call decides whether a page resets
 * the list or extends it. Cancelling uses the base presenter's executor, independent of the paging
 * subscription.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.GetUserOrders;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.entities.body.OrderBody;
import com.dralaren.jay.mvp.views.RecordView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

import rx.Subscription;

public class RecordPresenter extends BasePresenter<RecordView> {
    private Subscription subscription;
    PageData pageData = new PageData();
    boolean refreshing = false;
    private GetUserOrders getUserOrders;
    private CancelOrder cancelOrder;

    @Inject
    public RecordPresenter(GetUserOrders getUserOrders, CancelOrder cancelOrder) {
        this.getUserOrders = getUserOrders;
        this.cancelOrder = cancelOrder;
    }

    /**
     * The state is passed on each call and is not stored. Only refresh resets the offset, so a
     * loadMore with a different state continues from the offset built up under the earlier one.
     */
    public void refresh(int state) {
        refreshing = true;
        // The new time is held in tempTime and only becomes pageData.time once a page succeeds.
        pageData.tempTime = System.currentTimeMillis();
        requestPage(0, pageData.pagesize, pageData.tempTime, state);
    }

    public void loadMore(int state) {
        refreshing = false;
        requestPage(pageData.startIndex, pageData.pagesize, pageData.time, state);
    }

    @Override
    public void cancel() {
        super.cancel();
        SubscriptionUtils.unsubscribe(subscription);
    }

    private void requestPage(int start, int pageSize, long time, int state) {
        // Unsubscribing first means only the newest request's result reaches the shared pageData
        // and refreshing flag.
        SubscriptionUtils.unsubscribe(subscription);
        getUserOrders.setQueryParams(state, start, pageSize, time);
        subscription = getUserOrders.execute().subscribe(new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((OrderBody) result);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("RecordPresenter", "请求错误");
                view.setRefreshing(refreshing);
                view.showError(e, refreshing);
            }

            public void handleResult(OrderBody result) {
                Log.d("RecordPresenter", "请求成功");
                view.setRefreshing(refreshing);
                if (refreshing)
                    pageData.startIndex = 0;
                pageData.totalNum = result.getTotalNum();
                pageData.time = pageData.tempTime;
                // For example, a refresh returning 20 orders sets startIndex to 20, which the next
                // loadMore sends as its start. A null list adds nothing.
                pageData.startIndex += result.getList() == null ? 0 : result.getList().size();
                // An empty result on refresh shows the empty state; an empty loadMore page is
                // still passed to showOrders.
                if (refreshing && pageData.startIndex == 0)
                    view.showEmpty();
                else {
                    view.showOrders(result.getList(), refreshing);
                    view.setLoadingMore(pageData.isHasMore());
                }
            }
        });
    }

    public void cancelOrderById(String orderId){
        ensureExecutor();
        cancelOrder.setOrderId(orderId);
        executor.execute(cancelOrder, new SimpleSubscriber() {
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
                view.showCancelSuccess();
            }
        }).showLoading();
    }

}

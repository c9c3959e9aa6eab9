/*
 * Loads the home concert list page by page and feeds each page, plus any ads, to a HomeView.
 * refresh and loadMore both funnel into loadPage and share the PageData cursor. refresh restarts
 * at offset 0 with a new timestamp, while loadMore continues from the offset and timestamp of the
 * last successful page. Only the success callback advances the offset and time, so a failed
 * request leaves the cursor unchanged for a retry.
 */
package com.dralaren.jay.mvp.presenters;

import android.util.Log;

import com.dralaren.jay.GetHomeConcertList;
import com.dralaren.jay.entities.HomeInfo;
import com.dralaren.jay.entities.PageData;
import com.dralaren.jay.mvp.views.HomeView;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.utils.UserSessionManager;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;

public class HomePresenter extends BasePresenter<HomeView> {
    private final GetHomeConcertList concertListUseCase;

    private Subscription subscription;

    PageData pageData = new PageData();
    /**
     * The callbacks read this flag when the response arrives, not when the request starts, so the
     * view is told about whichever mode was set last.
     */
    boolean refreshing = false;

    @Inject
    public HomePresenter(GetHomeConcertList concertListUseCase) {
        this.concertListUseCase = concertListUseCase;
    }

    @Override
    public void cancel() {
        super.cancel();
        SubscriptionUtils.unsubscribe(subscription);
    }

    public void refresh() {
        refreshing = true;
        pageData.tempTime = System.currentTimeMillis();
        loadPage(0, pageData.pagesize, pageData.tempTime);
    }

    public void loadMore() {
        refreshing = false;
        loadPage(pageData.startIndex, pageData.pagesize, pageData.time);
    }

    public void showCurrentUser() {
        view.showUserInfo(UserSessionManager.getInstance().getUserInfo());
    }

    public void loadPage(int startIndex, int pageSize, long cursor) {
        concertListUseCase.setPaging(startIndex, pageSize, cursor);
        subscription = concertListUseCase.execute().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                onHomeLoaded((HomeInfo) o);
            }

            @Override
            public void onCompleted() {
                Log.d("HomePresenter", "完成请求");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("HomePresenter", "请求错误");
                e.printStackTrace();
                view.setRefreshing(refreshing);
                view.showError(e, refreshing);
            }

            public void onHomeLoaded(HomeInfo homeInfo) {
                Log.d("HomePresenter", "请求成功");
                view.setRefreshing(refreshing);
                // Example: a refresh that returns 10 items resets startIndex to 0 and then adds
                // 10, so the next loadMore asks for items from offset 10. A following page of 10
                // moves it to 20.
                if (refreshing) {
                    pageData.startIndex = 0;
                }
                pageData.totalNum = homeInfo.getTotalNum();
                pageData.time = pageData.tempTime;//请求成功后才可以用这次请求的时间作为下页请求的时间
                pageData.startIndex = pageData.startIndex + (homeInfo.getList() == null ? 0 : homeInfo.getList().size());//下页起始的offset
                // Only an empty refresh shows the empty state; an empty loadMore page still goes
                // to showAds.
                if (refreshing && pageData.startIndex == 0) {
                    view.showEmpty();
                } else {
                    view.showAds(homeInfo.getAdList(), homeInfo.getList(), refreshing);
                    view.setLoadingMore(pageData.isHasMore());
                }
            }
        });
    }
}

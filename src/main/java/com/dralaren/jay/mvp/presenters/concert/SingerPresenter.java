/*
 * Holds a GetSingerInfo use case and an optional subscription. cancel ends that subscription when
 * it is still active and clears it, without calling the base cancel.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.GetSingerInfo;
import com.dralaren.jay.mvp.presenters.BasePresenter;
import com.dralaren.jay.mvp.views.ConcertIntroduceView;

import javax.inject.Inject;

import rx.Subscription;

public class SingerPresenter extends BasePresenter<ConcertIntroduceView> {
    private Subscription subscription;
    private final GetSingerInfo singerInfo;

    @Inject
    public SingerPresenter(GetSingerInfo singerInfo) {
        this.singerInfo = singerInfo;
    }


    @Override
    public void cancel() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}

/*
 * Holds a GetSongInfo use case and an optional subscription. cancel ends that subscription when
 * still active and clears it, without calling the base cancel.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.GetSongInfo;
import com.dralaren.jay.mvp.presenters.BasePresenter;
import com.dralaren.jay.mvp.views.ConcertIntroduceView;

import javax.inject.Inject;

import rx.Subscription;

public class SongPresenter extends BasePresenter<ConcertIntroduceView> {
    private Subscription subscription;
    private final GetSongInfo songInfo;

    @Inject
    public SongPresenter(GetSongInfo songInfo) {
        this.songInfo = songInfo;
    }

    @Override
    public void cancel() {
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}

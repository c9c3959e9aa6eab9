/*
 * Loads one concert's details through the ConcertDetail use case and hands the result to the view.
 * It keeps the last concert and a flag that is cleared after the first successful load.
 */
package com.dralaren.jay.mvp.presenters.concert;

import com.dralaren.jay.concert.ConcertDetail;
import com.dralaren.jay.entities.Concert;
import com.dralaren.jay.mvp.presenters.BasePresenter;
import com.dralaren.jay.mvp.views.ConcertDetailsView;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class ConcertDetailsPresenter extends BasePresenter<ConcertDetailsView> {
    /**
     * Last concert delivered by loadConcert; null until a load succeeds.
     */
    Concert concert;
    /**
     * Set to false on the first success and never set back, so later loads skip the loading
     * indicator.
     */
    boolean loading = true;
    private final ConcertDetail concertDetail;

    @Inject
    public ConcertDetailsPresenter(ConcertDetail concertDetail) {
        this.concertDetail = concertDetail;
    }

    public Concert getConcert() {
        return concert;
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadConcert(String concertId) {
        ensureExecutor();
        // The id is set on the use case before execute, which then runs with it.
        concertDetail.setConcertId(concertId);
        executor.execute(concertDetail, new SimpleSubscriber<Concert>()
        {
            @Override
            public void onNext(Concert result)
            {
                concert = result;
                loading = false;
                view.showConcert(result);
            }

            @Override
            public void onError(Throwable e)
            {
                // An error leaves loading true, so a retry shows the indicator again.
                e.printStackTrace();
                view.showError(e);
            }
        });
        // Checked after execute returns; if onNext has already run, the flag is false and no
        // indicator appears.
        if (loading) {
            executor.showLoading();
        }
    }
}

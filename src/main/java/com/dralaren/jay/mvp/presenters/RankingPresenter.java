/*
 * Loads a ranking result for a concert and test through the base executor and shows it on a
 * RankingView. firstLoad stays true until the first successful result. Only while it is true does
 * load ask the executor to show its loading indicator, so later reloads run without one.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.LoverRanking;
import com.dralaren.jay.entities.body.TestResultBody;
import com.dralaren.jay.mvp.views.RankingView;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class RankingPresenter extends BasePresenter<RankingView> {
    boolean firstLoad = true;
    private LoverRanking loverRanking;

    @Inject
    public RankingPresenter(LoverRanking loverRanking) {
        this.loverRanking = loverRanking;
    }

    public void load(String concertId, String testId) {
        ensureExecutor();
        loverRanking.setTestIds(concertId, testId);
        executor.execute(loverRanking, new SimpleSubscriber() {
            @Override
            public void onNext(Object result) {
                handleResult((TestResultBody) result);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showError(e);
            }

            public void handleResult(TestResultBody result) {
                view.showRanking(result);
                firstLoad = false;
            }
        });
        // Checked after execute has been called. A failed load leaves firstLoad true, so the next
        // attempt shows loading again.
        if (firstLoad)
            executor.showLoading();
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }
}

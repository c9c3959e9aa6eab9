/*
 * Receives test ranking data as a TestResultBody, or the error from loading it.
 */
package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.body.TestResultBody;

public interface RankingView extends BaseView {

    void showRanking(TestResultBody body);

    void showError(Throwable e);
}

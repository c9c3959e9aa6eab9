/*
 * Activity-scoped Dagger graph for TestRankingActivity, built from TestRankingModule and
 * AppComponent; DaggerTestRankingComponent implements it, caching one LoverRanking and one
 * RankingPresenter per instance.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.TestRankingModule;
import com.dralaren.jay.mvp.presenters.RankingPresenter;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {TestRankingModule.class},dependencies = {AppComponent.class})
public interface TestRankingComponent {
    TestRankingActivity injectTestRankingActivity(TestRankingActivity activity);
    RankingPresenter getRankingPresenter();
}

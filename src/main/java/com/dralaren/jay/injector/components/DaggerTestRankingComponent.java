/*
 * Wires the dependencies of a TestRankingActivity. Repository and two rx Schedulers come from an
 * AppComponent, and TestRankingModule turns them into one LoverRanking and then into one
 * RankingPresenter, which is injected into the activity. The Builder must be given an AppComponent
 * before build(), while the module falls back to a new instance. The constructor runs initialize
 * once, and initialize creates the providers in dependency order because each factory takes the
 * providers made before it.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.LoverRanking;
import com.dralaren.jay.injector.modules.TestRankingModule;
import com.dralaren.jay.injector.modules.TestRankingModule_ProvideLoverRankingFactory;
import com.dralaren.jay.injector.modules.TestRankingModule_ProvideRankingPresenterFactory;
import com.dralaren.jay.mvp.presenters.RankingPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.fans.TestRankingActivity;
import com.dralaren.jay.views.activities.fans.TestRankingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerTestRankingComponent implements TestRankingComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * DoubleCheck wraps this provider, so the first get() builds the LoverRanking and every later
   * call on this component returns that same object.
   */
  private Provider<LoverRanking> loverRankingProvider;

  private Provider<RankingPresenter> rankingPresenterProvider;

  private MembersInjector<TestRankingActivity> testRankingActivityMembersInjector;

  private DaggerTestRankingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The factory does not cache: each get() asks appComponent again, and checkNotNull throws
    // NullPointerException with this message if the answer is null.
    this.repositoryProvider = new Factory<Repository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Repository get() {
        return Preconditions.checkNotNull(
            appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.uiThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.executorThreadProvider = new Factory<Scheduler>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Scheduler get() {
        return Preconditions.checkNotNull(
            appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The order of these assignments matters, because the three providers above must already be
    // set or create receives nulls.
    this.loverRankingProvider = DoubleCheck.provider(TestRankingModule_ProvideLoverRankingFactory.create(builder.testRankingModule, repositoryProvider, uiThreadProvider, executorThreadProvider));

    // The presenter is also cached per component, so every activity injected by this instance
    // shares one RankingPresenter.
    this.rankingPresenterProvider = DoubleCheck.provider(TestRankingModule_ProvideRankingPresenterFactory.create(builder.testRankingModule, loverRankingProvider));

    this.testRankingActivityMembersInjector = TestRankingActivity_MembersInjector.create(rankingPresenterProvider);
  }

  @Override
  public TestRankingActivity injectTestRankingActivity(TestRankingActivity testRankingActivity) {
    // This sets the activity's injected fields from rankingPresenterProvider and hands back the
    // same activity so calls can chain.
    testRankingActivityMembersInjector.injectMembers(testRankingActivity);
    return testRankingActivity;
  }

  @Override
  public RankingPresenter getRankingPresenter() {
    // This returns the cached presenter, the same object handed to activities injected by this
    // component.
    return rankingPresenterProvider.get();
  }

  public static final class Builder {
    private TestRankingModule testRankingModule;

    AppComponent appComponent;

    private Builder() {}

    public TestRankingComponent build() {
      // The module is optional and gets a default, but a missing AppComponent throws
      // IllegalStateException naming that class.
      if (testRankingModule == null) {
        this.testRankingModule = new TestRankingModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTestRankingComponent(this);
    }

    public Builder testRankingModule(TestRankingModule testRankingModule) {
      // A null argument is rejected here at once, so build() only substitutes a default when the
      // setter was never called.
      this.testRankingModule = Preconditions.checkNotNull(testRankingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Wires OnlineAskActivity. From AppComponent's repository and its UI and executor schedulers it
 * builds two use cases, GetOnlineQAList and SubmitQuestion, and feeds both into one QAPresenter.
 * Both use cases and the presenter sit behind DoubleCheck, so each is made on first request and
 * reused for this component's lifetime. The Builder, obtained through newBuilder(), requires both
 * a QuestionModule and an AppComponent.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.SubmitQuestion;
import com.dralaren.jay.injector.modules.QuestionModule;
import com.dralaren.jay.injector.modules.QuestionModule_ProvideGetOnlineQAListFactory;
import com.dralaren.jay.injector.modules.QuestionModule_ProvideHomeActivityPresenterFactory;
import com.dralaren.jay.injector.modules.QuestionModule_ProvideSubmitQuestionFactory;
import com.dralaren.jay.mvp.presenters.QAPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.concert.OnlineAskActivity;
import com.dralaren.jay.views.activities.concert.OnlineAskActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerQuestionComponent implements QuestionComponent {
  /**
   * Not memoized: each get() goes back to AppComponent.getRepository().
   */
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetOnlineQAList> getOnlineQAListProvider;

  private Provider<SubmitQuestion> submitQuestionProvider;

  private Provider<QAPresenter> qaPresenterProvider;

  private MembersInjector<OnlineAskActivity> onlineAskActivityMembersInjector;

  private DaggerQuestionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before the providers that consume them, because fields are passed by
   * their current value; reordering would hand null into the factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<Repository>() {
          // Captured once, when initialize runs, rather than looked up on each get().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            // A null result from AppComponent surfaces here as a NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getUiThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getExecutorThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Memoized per component: created on the first get(), after which the same GetOnlineQAList is
    // returned. submitQuestionProvider follows the same pattern.
    this.getOnlineQAListProvider =
        DoubleCheck.provider(
            QuestionModule_ProvideGetOnlineQAListFactory.create(
                builder.questionModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.submitQuestionProvider =
        DoubleCheck.provider(
            QuestionModule_ProvideSubmitQuestionFactory.create(
                builder.questionModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Supplies the QAPresenter from the two use-case providers. It is memoized, so getQAPresenter
    // and any injected activity share one instance.
    this.qaPresenterProvider =
        DoubleCheck.provider(
            QuestionModule_ProvideHomeActivityPresenterFactory.create(
                builder.questionModule, getOnlineQAListProvider, submitQuestionProvider));

    this.onlineAskActivityMembersInjector =
        OnlineAskActivity_MembersInjector.create(qaPresenterProvider);
  }

  /**
   * Fills the activity's members in place and returns the same reference.
   */
  @Override
  public OnlineAskActivity injectOnlineAskActivity(OnlineAskActivity activity) {
    onlineAskActivityMembersInjector.injectMembers(activity);
    return activity;
  }

  @Override
  public QAPresenter getQAPresenter() {
    return qaPresenterProvider.get();
  }

  public static final class Builder {
    private QuestionModule questionModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. The module is checked first, so it is the one named when both are
     * missing.
     */
    public QuestionComponent build() {
      if (questionModule == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionComponent(this);
    }

    /**
     * Null is rejected right away with NullPointerException, and a later call overwrites the
     * earlier module.
     */
    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

package com.dralaren.jay.injector.components;

import com.dralaren.jay.Feedback;
import com.dralaren.jay.injector.modules.FeedbackModule;
import com.dralaren.jay.injector.modules.FeedbackModule_ProvideFeedbackFactory;
import com.dralaren.jay.injector.modules.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.dralaren.jay.mvp.presenters.FeedbackPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.others.SuggestionActivity;
import com.dralaren.jay.views.activities.others.SuggestionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Feedback-screen graph built on an AppComponent. FeedbackModule falls back to a new instance when
 * the builder leaves it unset.
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<Feedback> feedbackProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<SuggestionActivity> suggestionActivityInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned in dependency order, because each create call below reads fields already set above
    // it.
    this.repositoryProvider = new DaggerFeedbackComponent$1(this, builder);

    this.uiThreadProvider = new DaggerFeedbackComponent$2(this, builder);

    this.executorThreadProvider = new DaggerFeedbackComponent$3(this, builder);

    // Cached per component: one Feedback and one FeedbackPresenter for the component's lifetime.
    this.feedbackProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackFactory.create(
                builder.feedbackModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackPresenterFactory.create(builder.feedbackModule, feedbackProvider));

    this.suggestionActivityInjector =
        SuggestionActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void injectSuggestionActivity(SuggestionActivity activity) {
    suggestionActivityInjector.injectMembers(activity);
  }

  @Override
  public FeedbackPresenter getFeedbackPresenter() {
    // Returns the same cached presenter that was injected into SuggestionActivity.
    return feedbackPresenterProvider.get();
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * A missing AppComponent throws IllegalStateException, since three providers read it when they
     * are constructed.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

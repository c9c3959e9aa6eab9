/*
 * Builds the feedback graph: AppComponent supplies a Repository and two Schedulers, FeedbackModule
 * turns them into a Feedback, and the Feedback becomes a FeedbackPresenter. Both Feedback and the
 * presenter are cached per component by DoubleCheck. The same presenter instance is injected into
 * SuggestionActivity and returned by getFeedbackPresenter(). The Builder needs an AppComponent;
 * FeedbackModule defaults to a new instance.
 */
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * The first get() builds Feedback from the three upstream providers, and every later get()
   * returns that same object.
   */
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

  /**
   * The order matters: each factory receives the provider field's value at create time, so the
   * upstream providers must be assigned first or null is passed along.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    this.feedbackProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackFactory.create(
                builder.feedbackModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Depends only on feedbackProvider, so the presenter and anything injected with it share one
    // Feedback.
    this.feedbackPresenterProvider =
        DoubleCheck.provider(
            FeedbackModule_ProvideFeedbackPresenterFactory.create(builder.feedbackModule, feedbackProvider));

    this.suggestionActivityInjector =
        SuggestionActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  /**
   * Injects the cached FeedbackPresenter into the activity's members. Calling it twice on two
   * activities gives both the same presenter.
   */
  @Override
  public void injectSuggestionActivity(SuggestionActivity activity) {
    suggestionActivityInjector.injectMembers(activity);
  }

  /**
   * Returns the DoubleCheck-cached presenter. The first call builds it, along with Feedback if
   * needed, and later calls return that same object.
   */
  @Override
  public FeedbackPresenter getFeedbackPresenter() {
    return feedbackPresenterProvider.get();
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() creates a default FeedbackModule. Omitting
     * appComponent throws IllegalStateException whose message ends in " must be set".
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

    /**
     * checkNotNull makes a null argument fail here rather than at build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Copies builder.appComponent when constructed, so it sees the AppComponent set before build(),
   * not any later one.
   */
  private static final class RepositoryProvider implements Factory {
    final DaggerFeedbackComponent component;

    RepositoryProvider(DaggerFeedbackComponent component, DaggerFeedbackComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideRepository();
    }

    /**
     * AppComponent is asked again on every call. A null result throws NullPointerException with
     * this message.
     */
    public Repository provideRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    final DaggerFeedbackComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the UI-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    final DaggerFeedbackComponent component;

    /**
     * Construction reads builder.appComponent immediately; build() has already checked that it is
     * set.
     */
    UiThreadSchedulerProvider(DaggerFeedbackComponent component, DaggerFeedbackComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideUiThreadScheduler();
    }

    /**
     * Has no cache here, but DoubleCheck on feedbackProvider means this runs at most once per
     * component through that path.
     */
    public Scheduler provideUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerFeedbackComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the executor-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    final DaggerFeedbackComponent component;

    ExecutorThreadSchedulerProvider(DaggerFeedbackComponent component, DaggerFeedbackComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideExecutorThreadScheduler();
    }

    /**
     * A null executor scheduler from AppComponent throws before Feedback is built.
     */
    public Scheduler provideExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerFeedbackComponent.Builder builder;

    private final AppComponent appComponent;
  }
}

package com.dralaren.jay.injector.modules;

import com.dralaren.jay.Feedback;
import com.dralaren.jay.mvp.presenters.FeedbackPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces FeedbackPresenter instances by passing a Feedback from feedbackProvider to
 * FeedbackModule.provideFeedbackPresenter on every get(). No presenter is stored, so a single
 * presenter per activity relies on the component wrapping this factory with its scope.
 */
public final class FeedbackModule_ProvideFeedbackPresenterFactory
  implements Factory<FeedbackPresenter> {
  private final FeedbackModule module;
  private final Provider<Feedback> feedbackProvider;

  public FeedbackModule_ProvideFeedbackPresenterFactory(FeedbackModule module,
      Provider<Feedback> feedbackProvider) {
    assert module != null;
    this.module = module;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // checkNotNull stops a null presenter from reaching the injection site by throwing a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFeedbackPresenter(feedbackProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackPresenter> create(FeedbackModule module,
      Provider<Feedback> feedbackProvider) {
    return new FeedbackModule_ProvideFeedbackPresenterFactory(module, feedbackProvider);
  }
}

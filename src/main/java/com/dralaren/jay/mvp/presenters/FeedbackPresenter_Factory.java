/*
 * Dagger factory that creates a new FeedbackPresenter on each get(). It hands the presenter a
 * Feedback use case from the provider, then runs the members injector on it before returning.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.Feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final MembersInjector<FeedbackPresenter> membersInjector;
  private final Provider<Feedback> feedbackProvider;

  public FeedbackPresenter_Factory(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<Feedback> feedbackProvider) {
    // These asserts guard against null arguments only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FeedbackPresenter(feedbackProvider.get()));
  }

  /**
   * Static shorthand for the constructor.
   */
  public static Factory<FeedbackPresenter> create(
      MembersInjector<FeedbackPresenter> membersInjector,
      Provider<Feedback> feedbackProvider) {
    return new FeedbackPresenter_Factory(membersInjector, feedbackProvider);
  }
}

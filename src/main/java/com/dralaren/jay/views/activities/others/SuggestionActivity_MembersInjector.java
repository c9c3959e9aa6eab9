/*
 * Fills SuggestionActivity's presenter field from a Provider on each injection, so every call gets
 * whatever instance the provider returns at that moment. Instances come from create or the
 * constructor, and the static injectPresenter performs the same assignment without the null check.
 */
package com.dralaren.jay.views.activities.others;

import com.dralaren.jay.mvp.presenters.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestionActivity_MembersInjector implements MembersInjector<SuggestionActivity> {
  private final Provider<FeedbackPresenter> provider;

  public SuggestionActivity_MembersInjector(Provider<FeedbackPresenter> provider) {
    // The assert only fires when assertions are enabled at run time.
    assert provider != null;
    this.provider = provider;
  }


  public static MembersInjector<SuggestionActivity> create(Provider<FeedbackPresenter> provider) {
    return new SuggestionActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SuggestionActivity activity) {
    if(activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      activity.presenter = this.provider.get();
    }
  }

  public static void injectPresenter(SuggestionActivity instance, Provider<FeedbackPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

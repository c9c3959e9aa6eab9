/*
 * Builds QAPresenter instances for dependency injection. Each get call pulls fresh collaborators
 * from the two providers, passes them to the constructor, then runs the members injector over the
 * new object before returning it. No instance is cached, so every get yields a new presenter.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.SubmitQuestion;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAPresenter_Factory implements Factory<QAPresenter> {
  private final MembersInjector<QAPresenter> membersInjector;

  private final Provider<GetOnlineQAList> getOnlineQAListProvider;

  private final Provider<SubmitQuestion> submitQuestionProvider;

  public QAPresenter_Factory(
      MembersInjector<QAPresenter> membersInjector,
      Provider<GetOnlineQAList> getOnlineQAListProvider,
      Provider<SubmitQuestion> submitQuestionProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored as they are.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getOnlineQAListProvider != null;
    this.getOnlineQAListProvider = getOnlineQAListProvider;
    assert submitQuestionProvider != null;
    this.submitQuestionProvider = submitQuestionProvider;
  }

  @Override
  public QAPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new QAPresenter(
            getOnlineQAListProvider.get(),
            submitQuestionProvider.get()));
  }

  public static Factory<QAPresenter> create(
      MembersInjector<QAPresenter> membersInjector,
      Provider<GetOnlineQAList> getOnlineQAListProvider,
      Provider<SubmitQuestion> submitQuestionProvider) {
    // Static entry point that does the same as calling the constructor.
    return new QAPresenter_Factory(membersInjector, getOnlineQAListProvider, submitQuestionProvider);
  }
}

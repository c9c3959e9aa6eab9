/*
 * Fills the activity's presenter field from a Provider, which is how the component built in
 * injectComponent delivers the RankingPresenter. injectMembers rejects a null activity with a
 * NullPointerException, and the constructor asserts that the provider is not null. The static
 * injectPresenter sets the same field without the null check.
 */
package com.dralaren.jay.views.activities.fans;

import com.dralaren.jay.mvp.presenters.RankingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestRankingActivity_MembersInjector implements MembersInjector<TestRankingActivity> {
  private final Provider<RankingPresenter> presenterProvider;

  public TestRankingActivity_MembersInjector(Provider<RankingPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TestRankingActivity> create(Provider<RankingPresenter> presenterProvider) {  
      return new TestRankingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TestRankingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TestRankingActivity instance, Provider<RankingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills HomeActivity's presenter field from a Provider. Each injectMembers call takes a fresh
 * get() result, and a null activity is rejected with NullPointerException. The constructor's
 * assert only checks the provider when assertions are enabled. injectPresenter does the same field
 * assignment statically, without the null check.
 */
package com.dralaren.jay.views.activities.home;

import com.dralaren.jay.mvp.presenters.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector
  implements MembersInjector<HomeActivity>
{
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivity_MembersInjector(Provider<HomePresenter> paramProvider)
  {
    assert (paramProvider != null);
    this.presenterProvider = paramProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> paramProvider)
  {
    return new HomeActivity_MembersInjector(paramProvider);
  }

  public void injectMembers(HomeActivity instance)
  {
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    instance.presenter = this.presenterProvider.get();
  }

  public static void injectPresenter(HomeActivity instance, Provider<HomePresenter> presenterProvider)
  {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills ResetPassActivity's presenter field from a Provider. It does this either through
 * injectMembers on an instance from create, or through the static injectPresenter. Each call asks
 * the provider again, so whether the presenter is shared depends on the provider.
 */
package com.dralaren.jay.views.activities.account;

import com.dralaren.jay.mvp.presenters.ResetPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPassActivity_MembersInjector implements MembersInjector<ResetPassActivity> {
  private final Provider<ResetPassPresenter> presenterProvider;

  public ResetPassActivity_MembersInjector(Provider<ResetPassPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, when
    // injectMembers calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPassActivity> create(Provider<ResetPassPresenter> presenterProvider) {
    return new ResetPassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPassActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check on instance here, unlike injectMembers, so a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectPresenter(ResetPassActivity instance, Provider<ResetPassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

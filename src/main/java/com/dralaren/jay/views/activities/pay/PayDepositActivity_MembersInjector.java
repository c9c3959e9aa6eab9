/*
 * Fills the presenter field of a PayDepositActivity from a Provider, either through the
 * MembersInjector interface or through the static injectPresenter.
 */
package com.dralaren.jay.views.activities.pay;

import com.dralaren.jay.mvp.presenters.PayDepositPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayDepositActivity_MembersInjector
    implements MembersInjector<PayDepositActivity> {
  private final Provider<PayDepositPresenter> presenterProvider;

  public PayDepositActivity_MembersInjector(Provider<PayDepositPresenter> presenterProvider) {
    // The assert checks only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayDepositActivity> create(
      Provider<PayDepositPresenter> presenterProvider) {
    return new PayDepositActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayDepositActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static form skips the explicit null check, so a null instance fails on the field write
   * with a plain NullPointerException.
   */
  public static void injectPresenter(
      PayDepositActivity instance, Provider<PayDepositPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

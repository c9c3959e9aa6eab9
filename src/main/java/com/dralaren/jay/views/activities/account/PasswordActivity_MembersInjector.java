/*
 * Assigns PasswordActivity's presenter from a Provider, either through injectMembers on an
 * instance made by create or through the static injectPresenter.
 */
package com.dralaren.jay.views.activities.account;

import com.dralaren.jay.mvp.presenters.PasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordActivity_MembersInjector implements MembersInjector<PasswordActivity> {
  private final Provider<PasswordPresenter> presenterProvider;

  public PasswordActivity_MembersInjector(Provider<PasswordPresenter> presenterProvider) {  
    // Enforced only when assertions are enabled; otherwise a null provider is accepted and fails
    // at its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordActivity> create(
      Provider<PasswordPresenter> presenterProvider) {  
    return new PasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordActivity instance) {  
    // A null activity fails here with an explicit message; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PasswordActivity instance, Provider<PasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

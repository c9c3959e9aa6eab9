/*
 * Sets ModifyPassActivity's presenter from a Provider. It does this either on each injectMembers
 * call of an instance made by create, or through the static injectPresenter.
 */
package com.dralaren.jay.views.activities.account;

import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPassActivity_MembersInjector implements MembersInjector<ModifyPassActivity> {
  private final Provider<ModifyPassPresenter> presenterProvider;

  public ModifyPassActivity_MembersInjector(Provider<ModifyPassPresenter> presenterProvider) {  
    // The assert runs only when assertions are enabled. With them off, a null provider is stored
    // and fails at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPassActivity> create(
      Provider<ModifyPassPresenter> presenterProvider) {  
    return new ModifyPassActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPassActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This method has no null check on the instance, unlike injectMembers.
   */
  public static void injectPresenter(
      ModifyPassActivity instance, Provider<ModifyPassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Builds ModifyPassPresenter for injection. Each get() takes a ModifyPassCase from its provider,
 * constructs the presenter with it and runs the members injector on the result.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.ModifyPassCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPassPresenter_Factory
  implements Factory
{
  private final MembersInjector<ModifyPassPresenter> membersInjector;
  private final Provider<ModifyPassCase> modifyPassCaseProvider;

  public ModifyPassPresenter_Factory(MembersInjector<ModifyPassPresenter> membersInjector, Provider<ModifyPassCase> modifyPassCaseProvider)
  {
    // The null checks are asserts, so they only fire when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert modifyPassCaseProvider != null;
    this.modifyPassCaseProvider = modifyPassCaseProvider;
  }

  public ModifyPassPresenter createPresenter()
  {
    // The provider is asked again on every call; whether the case instance is shared depends on
    // that provider.
    return MembersInjectors.injectMembers(membersInjector, new ModifyPassPresenter(modifyPassCaseProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  public static Factory<ModifyPassPresenter> create(MembersInjector<ModifyPassPresenter> membersInjector, Provider<ModifyPassCase> modifyPassCaseProvider)
  {
    return new ModifyPassPresenter_Factory(membersInjector, modifyPassCaseProvider);
  }

}

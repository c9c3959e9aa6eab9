/*
 * Produces a ModifyPassPresenter by fetching a ModifyPassCase and passing it to
 * ModifyPassModule.provideModifyPassPresenter. The class name mentions Setting, but this is the
 * module's only presenter binding.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ModifyPassCase;
import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModifyPassModule_ProvideSettingPresenterFactory implements Factory<ModifyPassPresenter> {
  private final ModifyPassModule module;

  private final Provider<ModifyPassCase> modifyPassCaseProvider;

  public ModifyPassModule_ProvideSettingPresenterFactory(
      ModifyPassModule module, Provider<ModifyPassCase> modifyPassCaseProvider) {
    assert module != null;
    this.module = module;
    assert modifyPassCaseProvider != null;
    this.modifyPassCaseProvider = modifyPassCaseProvider;
  }

  @Override
  public ModifyPassPresenter get() {
    // The case is fetched before the module runs, so a failure while building it stops the call
    // here; a null presenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideModifyPassPresenter(modifyPassCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPassPresenter> create(
      ModifyPassModule module, Provider<ModifyPassCase> modifyPassCaseProvider) {
    return new ModifyPassModule_ProvideSettingPresenterFactory(module, modifyPassCaseProvider);
  }
}

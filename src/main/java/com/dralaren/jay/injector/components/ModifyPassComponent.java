/*
 * Activity-scoped Dagger graph for ModifyPassActivity, built from ModifyPassModule and the objects
 * AppComponent exposes; it injects and returns the activity and offers ModifyPassPresenter through
 * a getter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.ModifyPassModule;
import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;
import com.dralaren.jay.views.activities.account.ModifyPassActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {ModifyPassModule.class})
public interface ModifyPassComponent {
    ModifyPassActivity injectModifyPassActivity(ModifyPassActivity modifyPassActivity);
    ModifyPassPresenter getModifyPassPresenter();
}

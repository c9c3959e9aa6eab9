/*
 * Activity-scoped Dagger graph for SettingActivity, combining SettingModule bindings with
 * AppComponent; it injects and returns the activity and also exposes a SettingPresenter getter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.SettingModule;
import com.dralaren.jay.mvp.presenters.SettingPresenter;
import com.dralaren.jay.views.activities.others.SettingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules ={SettingModule.class})
public interface SettingComponent {
    SettingActivity injectSettingActivity(SettingActivity settingActivity);
    SettingPresenter getSettingPresenter();
}

/*
 * Declares the activity-scoped graph for PersonalActivity, combining PersonalModule with
 * AppComponent; it injects and returns the activity and exposes PersonalPresenter for direct use.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.PersonalModule;
import com.dralaren.jay.mvp.presenters.PersonalPresenter;
import com.dralaren.jay.views.activities.user.PersonalActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {PersonalModule.class})
public interface PersonalComponent {
    PersonalActivity injectPersonalActivity(PersonalActivity activity);
    PersonalPresenter getPersonalPresenter();
}

/*
 * Declares the activity-scoped graph that fills PasswordActivity from PasswordModule and
 * AppComponent; the inject method returns the same activity, and the presenter can be fetched
 * directly.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.PasswordModule;
import com.dralaren.jay.mvp.presenters.PasswordPresenter;
import com.dralaren.jay.views.activities.account.PasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {PasswordModule.class},dependencies = {AppComponent.class})
public interface PasswordComponent {
    PasswordActivity injectPasswordActivity(PasswordActivity passwordActivity);
    PasswordPresenter getPasswordPresenter();
}

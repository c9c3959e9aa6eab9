/*
 * Activity-scoped Dagger graph that feeds LoginActivity from LoginModule and AppComponent; its
 * inject method returns the activity passed in, and getLoginPresenter supplies the presenter
 * directly.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.LoginModule;
import com.dralaren.jay.mvp.presenters.LoginPresenter;
import com.dralaren.jay.views.activities.account.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {LoginModule.class},dependencies = {AppComponent.class})
public interface LoginComponent {
    LoginActivity injectLoginActivity(LoginActivity loginActivity);
    LoginPresenter getLoginPresenter();
}

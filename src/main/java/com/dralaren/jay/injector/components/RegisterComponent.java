/*
 * Activity-scoped Dagger graph for RegisterActivity, using RegisterModule plus what AppComponent
 * provides; it injects the activity, returns it for chaining, and exposes RegisterPresenter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.RegisterModule;
import com.dralaren.jay.mvp.presenters.RegisterPresenter;
import com.dralaren.jay.views.activities.account.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {RegisterModule.class})
public interface RegisterComponent {
    RegisterActivity injectRegisterActivity(RegisterActivity registerActivity);
    RegisterPresenter getRegisterPresenter();
}

/*
 * Declares the activity-scoped graph that fills ResetPassActivity from ResetPassModule and
 * AppComponent; the injected activity is returned, and ResetPassPresenter is available directly.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.ResetPassModule;
import com.dralaren.jay.mvp.presenters.ResetPassPresenter;
import com.dralaren.jay.views.activities.account.ResetPassActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {ResetPassModule.class},dependencies ={AppComponent.class})
public interface ResetPassComponent {
    ResetPassActivity injectResetPassActivity(ResetPassActivity resetPassActivity);
    ResetPassPresenter getResetPassPresenter();
}

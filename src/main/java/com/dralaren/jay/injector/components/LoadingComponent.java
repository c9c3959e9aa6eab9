/*
 * Declares the activity-scoped graph for LoadingActivity, drawing on LoadingModule and
 * AppComponent; it injects the activity, returns that same activity, and exposes a
 * LoadingPresenter getter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.LoadingModule;
import com.dralaren.jay.mvp.presenters.LoadingPresenter;
import com.dralaren.jay.views.activities.others.LoadingActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {LoadingModule.class})
public interface LoadingComponent {
    LoadingActivity injectLoadingActivity(LoadingActivity activity);
    LoadingPresenter getLoadingPresenter();
}

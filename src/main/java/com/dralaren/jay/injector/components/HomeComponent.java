/*
 * Activity-scoped Dagger graph for HomeActivity, built from HomeModule plus AppComponent; it
 * injects the activity, returns it for chaining, and exposes HomePresenter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.HomeModule;
import com.dralaren.jay.mvp.presenters.HomePresenter;
import com.dralaren.jay.views.activities.home.HomeActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {HomeModule.class})
public interface HomeComponent {
    HomeActivity injectHomeActivity(HomeActivity homeActivity);
    HomePresenter getHomePresenter();
}

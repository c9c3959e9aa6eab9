/*
 * Declares the activity-scoped graph for RealFansTestActivity, fed by SubjectModule and
 * AppComponent; it returns the injected activity and exposes TestPresenter for direct use.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.SubjectModule;
import com.dralaren.jay.mvp.presenters.TestPresenter;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {SubjectModule.class})
public interface SubjectComponent {
    RealFansTestActivity injectRealFansTestActivity(RealFansTestActivity testActivity);
    TestPresenter getTestPresenter();
}

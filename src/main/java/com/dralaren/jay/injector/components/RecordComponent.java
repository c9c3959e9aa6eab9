/*
 * Declares the activity-scoped graph for RecordActivity, built from RecordModule and AppComponent;
 * injection returns nothing, and RecordPresenter is offered through its own getter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.RecordModule;
import com.dralaren.jay.mvp.presenters.RecordPresenter;
import com.dralaren.jay.views.activities.user.RecordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {RecordModule.class})
public interface RecordComponent {
    void injectRecordActivity(RecordActivity recordActivity);
    RecordPresenter getRecordPresenter();
}

/*
 * Activity-scoped Dagger graph that injects OnlineAskActivity from QuestionModule and AppComponent
 * bindings; it returns the activity and exposes a QAPresenter getter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.QuestionModule;
import com.dralaren.jay.mvp.presenters.QAPresenter;
import com.dralaren.jay.views.activities.concert.OnlineAskActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {QuestionModule.class})
public interface QuestionComponent {
    OnlineAskActivity injectOnlineAskActivity(OnlineAskActivity onlineAskActivity);
    QAPresenter getQAPresenter();
}

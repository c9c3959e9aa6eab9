/*
 * Declares the activity-scoped Dagger graph for SuggestionActivity, which combines FeedbackModule
 * bindings with what AppComponent exposes; the graph injects the activity and also hands out
 * FeedbackPresenter directly.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.FeedbackModule;
import com.dralaren.jay.mvp.presenters.FeedbackPresenter;
import com.dralaren.jay.views.activities.others.SuggestionActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules ={FeedbackModule.class})
public interface FeedbackComponent {
    void injectSuggestionActivity(SuggestionActivity activity);
    FeedbackPresenter getFeedbackPresenter();
}

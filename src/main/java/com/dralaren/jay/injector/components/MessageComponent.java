/*
 * Declares the activity-scoped graph for MessageActivity, which pairs MessageModule with
 * AppComponent bindings; injection returns nothing, and MessagePresenter is also available on its
 * own.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.MessageModule;
import com.dralaren.jay.mvp.presenters.MessagePresenter;
import com.dralaren.jay.views.activities.user.MessageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class},modules = {MessageModule.class})
public interface MessageComponent {
    void injectMessageActivity(MessageActivity messageActivity);
    MessagePresenter getMessagePresenter();
}

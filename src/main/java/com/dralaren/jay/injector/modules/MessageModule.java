/*
 * Binds the message screen's graph. The module keeps the MessageActivity passed to its constructor
 * and exposes it. It builds GetUserMessage and DeleteMessage from the same repository and the two
 * named schedulers, and combines both into a MessagePresenter. Every binding is activity scoped,
 * so the presenter and any other injection site in one component share the same instances.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.GetUserMessage;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.MessagePresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.MessageActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class MessageModule {

    private MessageActivity activity;

    /**
     * No null check happens here, so a null activity is returned as is by provideMessageActivity.
     */
    public MessageModule(MessageActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    MessageActivity provideMessageActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    MessagePresenter provideMessagePresenter(GetUserMessage getUserMessage,
                                             DeleteMessage deleteMessage) {
        return new MessagePresenter(getUserMessage, deleteMessage);
    }

    @ActivityScope
    @Provides
    GetUserMessage provideGetUserMessage(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        // The repository and schedulers passed here are the same activity-scoped instances
        // DeleteMessage receives, so both use cases read and write through one repository.
        return new GetUserMessage(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    DeleteMessage provideDeleteMessage(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        // Uses the same qualifier pairing as provideGetUserMessage, so both use cases run their
        // work on the same executor scheduler and report back on the same UI scheduler.
        return new DeleteMessage(repository, uiScheduler, executorScheduler);
    }

}

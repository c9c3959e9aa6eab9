/*
 * Holds the PasswordActivity handed to its constructor and exposes it as a binding. It also
 * provides a PasswordPresenter built from a GetRegisterResult, which is in turn built from the
 * repository and the two named schedulers. Every binding is @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetRegisterResult;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.PasswordPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.PasswordActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class PasswordModule {
    /**
     * Not checked for null here; a null activity is rejected only when the factory checks the
     * result of provideActivity.
     */
    private PasswordActivity activity;

    public PasswordModule(PasswordActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    PasswordActivity provideActivity(){
        return activity;
    }

    @ActivityScope
    @Provides
    PasswordPresenter providePasswordPresenter(GetRegisterResult result) {
        return new PasswordPresenter(result);
    }

    @ActivityScope
    @Provides
    GetRegisterResult provideGetRegisterResult(Repository repository, @Named("ui_thread")Scheduler uiScheduler,
                                               @Named("executor_thread")Scheduler executorScheduler) {
        return new GetRegisterResult(repository, uiScheduler, executorScheduler);
    }
}

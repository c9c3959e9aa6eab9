/*
 * Dagger module for RegisterActivity: it stores the activity passed in and returns it, builds
 * SendVerificationCode and CheckVerificationCode from a Repository and the Schedulers qualified
 * "ui_thread" and "executor_thread", and passes both use cases into a RegisterPresenter. All four
 * bindings are marked @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVerificationCode;
import com.dralaren.jay.SendVerificationCode;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.RegisterPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.RegisterActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class RegisterModule {
    /**
     * Non-final and written only in the constructor; a null value makes the activity factory's
     * get() throw NullPointerException.
     */
    private RegisterActivity activity;

    public RegisterModule(RegisterActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    RegisterActivity provideRegisterActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    RegisterPresenter provideRegisterPresenter(SendVerificationCode sendVerificationCode,
                                               CheckVerificationCode checkVerificationCode) {
        return new RegisterPresenter(sendVerificationCode, checkVerificationCode);
    }

    @ActivityScope
    @Provides
    SendVerificationCode provideSendVerificationCode(Repository repository,
                                               @Named("ui_thread") Scheduler uiScheduler,
                                               @Named("executor_thread") Scheduler executorScheduler) {
        return new SendVerificationCode(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    CheckVerificationCode provideCheckVerificationCode(Repository repository,
                                                     @Named("ui_thread") Scheduler uiScheduler,
                                                     @Named("executor_thread") Scheduler executorScheduler) {
        return new CheckVerificationCode(repository, uiScheduler, executorScheduler);
    }

}

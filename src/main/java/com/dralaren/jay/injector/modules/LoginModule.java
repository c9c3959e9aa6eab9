/*
 * Holds the LoginActivity given at construction and binds it, a LoginPresenter built on
 * GetLoginInfo, and a GetLoginInfo built from the repository and the two named schedulers. The
 * method provideGetHomeConcertList is what returns GetLoginInfo here. All bindings are activity
 * scoped, so one component shares one instance of each.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetLoginInfo;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.LoginPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.LoginActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class LoginModule {

    private LoginActivity activity;

    /**
     * The activity is stored unchecked; a null only fails once the LoginActivity binding is
     * requested.
     */
    public LoginModule(LoginActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    LoginActivity provideLoginActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    LoginPresenter provideLoginPresenter(GetLoginInfo getLoginInfo) {
        return new LoginPresenter(getLoginInfo);
    }

    @ActivityScope
    @Provides
    GetLoginInfo provideGetHomeConcertList(Repository repository,
                                           @Named("ui_thread") Scheduler uiScheduler,
                                           @Named("executor_thread") Scheduler executorScheduler) {
        // The UI scheduler must stay the second argument and the executor scheduler the third,
        // since both have the same type.
        return new GetLoginInfo(repository, uiScheduler, executorScheduler);
    }
}

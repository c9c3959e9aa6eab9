/*
 * Holds the PersonalActivity passed to its constructor and exposes it as a binding. It builds a
 * PersonalPresenter from GetUserInfo, UploadPic and CheckUserInfo, each constructed from the
 * repository and the ui_thread and executor_thread schedulers. All bindings carry @ActivityScope,
 * so within one component of that scope each is made once and the presenter shares those
 * instances.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckUserInfo;
import com.dralaren.jay.GetUserInfo;
import com.dralaren.jay.UploadPic;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.PersonalPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.PersonalActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class PersonalModule {

    /**
     * Stored as given with no null check; provideActivity returns this same reference every time.
     */
    private PersonalActivity activity;

    public PersonalModule(PersonalActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    PersonalActivity provideActivity(){
        return activity;
    }

    @ActivityScope
    @Provides
    PersonalPresenter providePersonalPresenter(GetUserInfo getUserInfo, UploadPic uploadPic,
                                               CheckUserInfo checkUserInfo) {
        return new PersonalPresenter(getUserInfo, uploadPic, checkUserInfo);
    }

    @ActivityScope
    @Provides
    GetUserInfo provideGetUserInfo(Repository repository, @Named("ui_thread")Scheduler uiScheduler,
                                   @Named("executor_thread")Scheduler executorScheduler) {
        return new GetUserInfo(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    UploadPic provideUploadPic(Repository repository, @Named("ui_thread")Scheduler uiScheduler,
                               @Named("executor_thread")Scheduler executorScheduler) {
        return new UploadPic(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    CheckUserInfo provideCheckUserInfo(Repository repository, @Named("ui_thread")Scheduler uiScheduler,
                                       @Named("executor_thread")Scheduler executorScheduler) {
        return new CheckUserInfo(repository, uiScheduler, executorScheduler);
    }
}

/*
 * Dagger module for the settings screen: provideUserLogout builds a UserLogout from the repository
 * and the ui_thread and executor_thread schedulers, and provideSettingPresenter wraps it in a
 * SettingPresenter, both @ActivityScope. It takes no constructor argument and holds no state.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.UserLogout;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.SettingPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class SettingModule {

    @ActivityScope
    @Provides
    SettingPresenter provideSettingPresenter(UserLogout useCase) {
        return new SettingPresenter(useCase);
    }

    @ActivityScope
    @Provides
    UserLogout provideUserLogout(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        return new UserLogout(repository, uiScheduler, executorScheduler);
    }

}

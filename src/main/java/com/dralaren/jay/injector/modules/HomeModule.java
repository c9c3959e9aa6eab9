/*
 * Holds the HomeActivity given at construction and exposes it to the graph, together with a
 * HomePresenter built on GetHomeConcertList and a GetHomeConcertList built from the repository and
 * the two named schedulers. All bindings are activity scoped, so one component shares a single
 * instance of each.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetHomeConcertList;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.HomePresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.home.HomeActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class HomeModule {

    private HomeActivity activity;

    /**
     * The activity is stored unchecked; a null here only fails once the component asks for
     * HomeActivity and the factory's null check throws.
     */
    public HomeModule(HomeActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    HomeActivity provideHomeActivity() {
        // Returns the same instance passed to the constructor on every call, so this binding
        // always yields the activity that built the module.
        return activity;
    }

    @ActivityScope
    @Provides
    HomePresenter provideHomeActivityPresenter(GetHomeConcertList getHomeConcertList) {
        return new HomePresenter(getHomeConcertList);
    }

    @ActivityScope
    @Provides
    GetHomeConcertList provideGetHomeConcertList(Repository repository,
                                                @Named("ui_thread") Scheduler uiScheduler,
                                                @Named("executor_thread") Scheduler executorScheduler) {
        return new GetHomeConcertList(repository, uiScheduler, executorScheduler);
    }

}

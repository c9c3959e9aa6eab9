/*
 * Dagger module for RecordActivity: it keeps the activity given to its constructor and returns it,
 * builds GetUserOrders and CancelOrder from a Repository with the "ui_thread" and
 * "executor_thread" Schedulers, and combines those two into a RecordPresenter. Every binding
 * carries @ActivityScope.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.GetUserOrders;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.RecordPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.RecordActivity;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@dagger.Module
public class RecordModule {
    /**
     * Assigned once in the constructor; if it is null the RecordActivity factory throws
     * NullPointerException on get().
     */
    private RecordActivity activity;

    public RecordModule(RecordActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    @Provides
    RecordActivity provideRecordActivity() {
        return activity;
    }

    @ActivityScope
    @Provides
    RecordPresenter provideRecordPresenter(GetUserOrders getUserOrders, CancelOrder cancelOrder) {
        return new RecordPresenter(getUserOrders, cancelOrder);
    }

    @ActivityScope
    @Provides
    GetUserOrders provideGetUserOrders(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        return new GetUserOrders(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    CancelOrder provideCancelOrder(Repository repository,
                                         @Named("ui_thread") Scheduler uiScheduler,
                                         @Named("executor_thread") Scheduler executorScheduler) {
        return new CancelOrder(repository, uiScheduler, executorScheduler);
    }

}

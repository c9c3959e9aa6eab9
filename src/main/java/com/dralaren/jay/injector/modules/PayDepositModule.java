/*
 * Declares the activity-scoped bindings behind PayDepositPresenter. Four use cases are each built
 * from the repository plus the @Named ui_thread and executor_thread schedulers, and the presenter
 * combines them with a GetCharge. The module has no constructor arguments and holds no state.
 * GetCharge is the one presenter input that no method here provides.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GenerateDepositOrder;
import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.OrderDetailCase;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.PayDepositPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@Module
public class PayDepositModule {
    @ActivityScope
    @Provides
    PayDepositPresenter providePayDepositPresenter(GetCharge charge, GenerateDepositOrder depositOrder,
                                                   GenerateTestOrder generateTestOrder, OrderDetailCase orderDetailCase,
                                                   GenerateTicketOrder generateTicketOrder) {
        return new PayDepositPresenter(depositOrder, charge, generateTestOrder, orderDetailCase, generateTicketOrder);
    }

    @ActivityScope
    @Provides
    GenerateDepositOrder provideGenerateDepositOrder(Repository repository,
                                                     @Named("ui_thread")Scheduler uiScheduler,
                                                     @Named("executor_thread")Scheduler executorScheduler) {
        return new GenerateDepositOrder(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    GenerateTestOrder provideGenerateTestOrder(Repository repository,
                                               @Named("ui_thread")Scheduler uiScheduler,
                                               @Named("executor_thread")Scheduler executorScheduler) {
        return new GenerateTestOrder(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    GenerateTicketOrder provideGenerateTicketOrder(Repository repository,
                                                   @Named("ui_thread")Scheduler uiScheduler,
                                                   @Named("executor_thread")Scheduler executorScheduler) {
        return new GenerateTicketOrder(repository, uiScheduler, executorScheduler);
    }

    @ActivityScope
    @Provides
    OrderDetailCase provideOrderDetailCase(Repository repository,
                                           @Named("ui_thread")Scheduler uiScheduler,
                                           @Named("executor_thread")Scheduler executorScheduler) {
        return new OrderDetailCase(repository, uiScheduler, executorScheduler);
    }
}

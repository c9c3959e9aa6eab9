/*
 * Builds CancelOrder objects: get() reads a Repository, a UI Scheduler and an executor Scheduler
 * from providers and passes them to RecordModule.provideCancelOrder, which constructs CancelOrder
 * with those three. A null return is turned into a NullPointerException with the stated message.
 * No instance is held, so every get() runs the module method again.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RecordModule_ProvideCancelOrderFactory implements Factory<CancelOrder> {

    private final RecordModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> executorSchedulerProvider;

    /**
     * Asserts only fire with assertions enabled; otherwise null providers are accepted and fail on
     * the first get().
     */
    public RecordModule_ProvideCancelOrderFactory(RecordModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert uiSchedulerProvider != null;
        this.uiSchedulerProvider = uiSchedulerProvider;
        assert executorSchedulerProvider != null;
        this.executorSchedulerProvider = executorSchedulerProvider;
    }

    @Override
    public CancelOrder get() {
        // Arguments follow the module method's parameter order, so the executor provider must come
        // last.
        return Preconditions.checkNotNull(module.provideCancelOrder(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CancelOrder> create(RecordModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new RecordModule_ProvideCancelOrderFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

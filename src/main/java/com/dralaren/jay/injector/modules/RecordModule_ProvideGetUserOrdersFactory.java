/*
 * Supplies GetUserOrders by calling RecordModule.provideGetUserOrders with a Repository and two
 * Schedulers drawn from providers, in UI-then-executor order. Preconditions.checkNotNull turns a
 * null result into a NullPointerException with the given message. The factory caches nothing, and
 * the module method builds with new, so two get() calls return two separate objects.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetUserOrders;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RecordModule_ProvideGetUserOrdersFactory implements Factory<GetUserOrders> {

    private final RecordModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    /**
     * This and the UI provider share a type, so only position tells them apart in the constructor
     * and in create().
     */
    private final Provider<Scheduler> executorSchedulerProvider;

    public RecordModule_ProvideGetUserOrdersFactory(RecordModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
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
    public GetUserOrders get() {
        return Preconditions.checkNotNull(module.provideGetUserOrders(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetUserOrders> create(RecordModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new RecordModule_ProvideGetUserOrdersFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

/*
 * Dagger Factory for ConcertDetail, named after ConcertDetailModule.provideProjectIntroduce, which
 * get() calls with a Repository and the ui_thread and executor_thread schedulers taken from its
 * providers. Every call goes back to the module method, since no instance is kept, and the static
 * create returns the same factory the constructor builds.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.concert.ConcertDetail;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class ConcertDetailModule_ProvideProjectIntroduceFactory implements Factory<ConcertDetail> {
    private final ConcertDetailModule module;

    private final Provider<Repository> repositoryProvider;

    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> executorThreadProvider;

    /**
     * The asserts run only with assertions enabled; otherwise a null argument is stored and fails
     * with a NullPointerException at the first get().
     */
    public ConcertDetailModule_ProvideProjectIntroduceFactory(ConcertDetailModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        assert module != null;
        this.module = module;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert uiThreadProvider != null;
        this.uiThreadProvider = uiThreadProvider;
        assert executorThreadProvider != null;
        this.executorThreadProvider = executorThreadProvider;
    }

    @Override
    public ConcertDetail get() {
        // Both Scheduler providers share a type, so swapping them would still compile; the order
        // here must match the module method's parameters.
        return Preconditions.checkNotNull(
                module.provideProjectIntroduce(repositoryProvider.get(), uiThreadProvider.get(), executorThreadProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConcertDetail> create(ConcertDetailModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiThreadProvider, Provider<Scheduler> executorThreadProvider) {
        return new ConcertDetailModule_ProvideProjectIntroduceFactory(module, repositoryProvider, uiThreadProvider, executorThreadProvider);
    }
}

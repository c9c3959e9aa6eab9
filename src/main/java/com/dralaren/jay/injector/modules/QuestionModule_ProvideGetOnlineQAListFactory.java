/*
 * Produces GetOnlineQAList instances by calling QuestionModule.provideGetOnlineQAList with a
 * Repository and two Schedulers taken from providers, and throws NullPointerException with the
 * stated message if the module returns null. The schedulers reach the module positionally, UI
 * before executor, matching its @Named("ui_thread") and @Named("executor_thread") parameters. No
 * result is kept here; each get() asks the providers and the module again.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class QuestionModule_ProvideGetOnlineQAListFactory implements Factory<GetOnlineQAList> {

    private final QuestionModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> executorSchedulerProvider;

    /**
     * The asserts check arguments only when assertions are enabled; create() builds through this
     * constructor, so it gets the same checks.
     */
    public QuestionModule_ProvideGetOnlineQAListFactory(QuestionModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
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
    public GetOnlineQAList get() {
        return Preconditions.checkNotNull(module.provideGetOnlineQAList(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetOnlineQAList> create(QuestionModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new QuestionModule_ProvideGetOnlineQAListFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

/*
 * Supplies SubmitQuestion instances by reading a Repository, a UI Scheduler and an executor
 * Scheduler from providers and passing them to QuestionModule.provideSubmitQuestion, which
 * constructs SubmitQuestion from the same three values. A null from the module becomes a
 * NullPointerException carrying the given message. The factory holds only the module and its
 * providers, so each get() repeats the module call.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.SubmitQuestion;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class QuestionModule_ProvideSubmitQuestionFactory implements Factory<SubmitQuestion> {

    private final QuestionModule module;
    private final Provider<Repository> repositoryProvider;
    /**
     * Same type as the executor provider below; mixing up the two constructor arguments would
     * compile but hand the module its schedulers reversed.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> executorSchedulerProvider;

    public QuestionModule_ProvideSubmitQuestionFactory(QuestionModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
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
    public SubmitQuestion get() {
        return Preconditions.checkNotNull(module.provideSubmitQuestion(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SubmitQuestion> create(QuestionModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new QuestionModule_ProvideSubmitQuestionFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

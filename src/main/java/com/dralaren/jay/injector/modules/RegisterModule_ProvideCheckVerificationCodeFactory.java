/*
 * Builds CheckVerificationCode objects: get() reads a Repository, a UI Scheduler and an executor
 * Scheduler from providers and passes them to RegisterModule.provideCheckVerificationCode, which
 * constructs CheckVerificationCode from them. A null return is turned into a NullPointerException
 * with the stated message. The factory stores only the module and its providers, so each get()
 * calls the module again.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVerificationCode;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterModule_ProvideCheckVerificationCodeFactory implements Factory<CheckVerificationCode> {

    private final RegisterModule module;
    private final Provider<Repository> repositoryProvider;
    private final Provider<Scheduler> uiSchedulerProvider;
    /**
     * Same type as the UI provider above; the two are told apart only by their position in the
     * constructor, create() and the module call.
     */
    private final Provider<Scheduler> executorSchedulerProvider;

    /**
     * These asserts check for null only when assertions are enabled.
     */
    public RegisterModule_ProvideCheckVerificationCodeFactory(RegisterModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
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
    public CheckVerificationCode get() {
        return Preconditions.checkNotNull(module.provideCheckVerificationCode(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CheckVerificationCode> create(RegisterModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new RegisterModule_ProvideCheckVerificationCodeFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

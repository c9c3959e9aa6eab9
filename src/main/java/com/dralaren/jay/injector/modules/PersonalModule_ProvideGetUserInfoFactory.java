/*
 * Builds a GetUserInfo on request: get() pulls a Repository and two Schedulers from their
 * providers and hands them to PersonalModule.provideGetUserInfo, turning a null result into a
 * NullPointerException with the given message. The factory keeps only the module and its
 * providers, so each get() calls the module method again.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetUserInfo;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PersonalModule_ProvideGetUserInfoFactory implements Factory<GetUserInfo> {

    private final PersonalModule module;
    private final Provider<Repository> repositoryProvider;
    /**
     * Both Scheduler providers share a type, so only position separates them: the UI one goes
     * second and the executor one third in the module call.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> executorSchedulerProvider;

    public PersonalModule_ProvideGetUserInfoFactory(PersonalModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is stored
        // and fails at the first get().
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
    public GetUserInfo get() {
        return Preconditions.checkNotNull(module.provideGetUserInfo(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GetUserInfo> create(PersonalModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new PersonalModule_ProvideGetUserInfoFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

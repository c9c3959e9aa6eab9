/*
 * Supplies UploadPic objects: get() gathers a Repository plus UI and executor Schedulers from its
 * providers and passes them to PersonalModule.provideUploadPic. A null return becomes a
 * NullPointerException carrying the given message. The factory stores no result, so repeated get()
 * calls invoke the module method each time.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.UploadPic;
import com.dralaren.jay.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class PersonalModule_ProvideUploadPicFactory implements Factory<UploadPic> {

    private final PersonalModule module;
    private final Provider<Repository> repositoryProvider;
    /**
     * Both Scheduler providers have the same type; only their order in the constructor and the
     * module call distinguishes them, UI second and executor third.
     */
    private final Provider<Scheduler> uiSchedulerProvider;
    private final Provider<Scheduler> executorSchedulerProvider;

    public PersonalModule_ProvideUploadPicFactory(PersonalModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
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
    public UploadPic get() {
        // Java evaluates arguments left to right, so the repository provider is asked before
        // either scheduler provider.
        return Preconditions.checkNotNull(module.provideUploadPic(repositoryProvider.get(), uiSchedulerProvider.get(), executorSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UploadPic> create(PersonalModule module, Provider<Repository> repositoryProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> executorSchedulerProvider) {
        return new PersonalModule_ProvideUploadPicFactory(module, repositoryProvider, uiSchedulerProvider, executorSchedulerProvider);
    }

}

/*
 * Creates a QAPresenter: get() fetches a GetOnlineQAList and a SubmitQuestion from their providers
 * and passes them, in that order, to QuestionModule.provideQAPresenter, which constructs the
 * presenter with them. A null result is rejected with a NullPointerException; nothing is cached,
 * so each get() returns whatever the module builds from fresh provider reads.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GetOnlineQAList;
import com.dralaren.jay.SubmitQuestion;
import com.dralaren.jay.mvp.presenters.QAPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionModule_ProvideHomeActivityPresenterFactory implements Factory<QAPresenter> {

    private final QuestionModule module;
    private final Provider<GetOnlineQAList> getOnlineQAListProvider;
    private final Provider<SubmitQuestion> submitQuestionProvider;

    /**
     * Providers are stored, not resolved, so the use cases are only built when get() runs.
     */
    public QuestionModule_ProvideHomeActivityPresenterFactory(QuestionModule module, Provider<GetOnlineQAList> getOnlineQAListProvider, Provider<SubmitQuestion> submitQuestionProvider) {
        assert module != null;
        this.module = module;
        assert getOnlineQAListProvider != null;
        this.getOnlineQAListProvider = getOnlineQAListProvider;
        assert submitQuestionProvider != null;
        this.submitQuestionProvider = submitQuestionProvider;
    }

    @Override
    public QAPresenter get() {
        // If the providers build new objects on each read, every call here also yields a new
        // GetOnlineQAList and SubmitQuestion.
        return Preconditions.checkNotNull(module.provideQAPresenter(getOnlineQAListProvider.get(), submitQuestionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<QAPresenter> create(QuestionModule module, Provider<GetOnlineQAList> getOnlineQAListProvider, Provider<SubmitQuestion> submitQuestionProvider) {
        return new QuestionModule_ProvideHomeActivityPresenterFactory(module, getOnlineQAListProvider, submitQuestionProvider);
    }

}

package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.entities.body.TestResultBody;

/**
 * showQuestion passes index and max with each question; submit failures have their own callback,
 * showSubmitError.
 */
public interface TestView extends BaseView {

    void showProgress();

    void showQuestionIndex(int index);

    void showQuestion(QuestionInfo question, int index, int max);

    void showResult(TestResultBody result);

    void showError(Throwable e);

    void showCountdown(int countdown);

    void showSubmitError(Throwable e);
}

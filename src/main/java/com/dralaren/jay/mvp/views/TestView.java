/*
 * Callbacks for a timed test: each question arrives with its index and the total count, remaining
 * seconds are pushed separately, and a failed submission has its own error callback apart from
 * showError.
 */
package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.QuestionInfo;
import com.dralaren.jay.entities.body.TestResultBody;

public interface TestView extends BaseView {

    void onTestFinished();

    void showRemainingTime(int seconds);

    void showQuestion(QuestionInfo question, int index, int max);

    void showResult(TestResultBody result);

    void showError(Throwable e);

    void onTimeUp(int remainingTime);

    void showSubmitError(Throwable e);
}

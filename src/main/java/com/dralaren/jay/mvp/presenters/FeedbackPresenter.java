/*
 * Validates a feedback message and sends it through the Feedback use case via the shared executor,
 * reporting success or error to the FeedbackView.
 */
package com.dralaren.jay.mvp.presenters;

import android.text.TextUtils;

import com.dralaren.jay.Feedback;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.FeedbackView;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {
    private final Feedback feedbackUseCase;

    @Inject
    public FeedbackPresenter(Feedback feedbackUseCase) {
        this.feedbackUseCase = feedbackUseCase;
    }

    public void submitFeedback(String feedback) {
        // Emptiness is tested on the trimmed text, so a message made only of spaces is rejected,
        // but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(feedback.trim())) {
            view.showFeedbackEmpty();
            return;
        }
        ensureExecutor();
        feedbackUseCase.setContent(feedback);
        // Any emission is treated as success, and the JsonEntity itself is ignored.
        executor.execute(
                feedbackUseCase,
                new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onFeedbackSent((JsonEntity) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError(e);
                    }

                    public void onFeedbackSent(JsonEntity entity) {
                        view.onFeedbackSuccess();
                    }
                }).showLoading("正在提交...", false);
    }
}

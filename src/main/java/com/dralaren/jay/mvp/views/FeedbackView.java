/*
 * Reports feedback submission success, failure, or that the entered content was empty.
 */
package com.dralaren.jay.mvp.views;

public interface FeedbackView extends BaseView {

    void onFeedbackSuccess();

    void showError(Throwable e);

    void showFeedbackEmpty();
}

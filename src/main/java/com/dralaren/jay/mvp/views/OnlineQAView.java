package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Question;

import java.util.List;

/**
 * Has both showEmpty and showQuestions; refreshing marks whether a result belongs to a first-page
 * load.
 */
public interface OnlineQAView extends BaseView {

    void showEmpty();

    void showError(Throwable error);

    void showError(Throwable error, boolean refreshing);

    void showQuestions(List<Question> questions, boolean refreshing);

    void setRefreshing(boolean refreshing);

    void setLoadingMore(boolean loadingMore);

    void showQuestionEmpty();

    void showSubmitSuccess();
}

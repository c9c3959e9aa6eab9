package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Question;

import java.util.List;

/**
 * Has both showEmpty and showQuestions; fromLoadMore marks whether a result belongs to a next-page
 * load.
 */
public interface OnlineQAView extends BaseView {

    void showEmpty();

    void showError(Throwable error);

    void showError(Throwable error, boolean fromLoadMore);

    void showQuestions(List<Question> questions, boolean fromLoadMore);

    void setRefreshing(boolean refreshing);

    void setLoadingMore(boolean loadingMore);

    void showQuestionEmpty();

    void showSubmitSuccess();
}

package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Message;

import java.util.List;

/**
 * showError exists with and without refreshing; the flag marks a first-page failure.
 */
public interface MessageView extends BaseView {

    void showEmpty();

    void showError(Throwable e);

    void showError(Throwable e, boolean refreshing);

    void showMessages(List<Message> messages, boolean refreshing);

    void setRefreshing(boolean refreshing);

    void onMessageDeleted();

    void setLoadingMore(boolean loadingMore);
}

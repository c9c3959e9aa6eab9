package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Message;

import java.util.List;

/**
 * showError exists with and without fromLoadMore; the flag marks a next-page failure.
 */
public interface MessageView extends BaseView {

    void showEmpty();

    void showError(Throwable e);

    void showError(Throwable e, boolean fromLoadMore);

    void showMessages(List<Message> messages, boolean fromLoadMore);

    void setRefreshing(boolean refreshing);

    void onMessageDeleted();

    void setLoadingMore(boolean loadingMore);
}

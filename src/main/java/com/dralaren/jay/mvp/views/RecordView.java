package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Order;

import java.util.List;

/**
 * Orders arrive in pages; refreshing marks whether a result or error belongs to a first-page
 * load.
 */
public interface RecordView extends BaseView {

    void showEmpty();

    void showError(Throwable e);

    void showError(Throwable e, boolean refreshing);

    void showOrders(List<Order> orders, boolean refreshing);

    void setRefreshing(boolean refreshing);

    void showCancelSuccess();

    void setLoadingMore(boolean loadingMore);

}

package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Ad;
import com.dralaren.jay.entities.UserInfo;

import java.util.List;

/**
 * showAds hands over the top and bottom ad lists together; refreshing marks a first-page result.
 */
public interface HomeView extends BaseView {

    void showEmpty();

    void showUserInfo(UserInfo userInfo);

    void showError(Throwable e, boolean refreshing);

    void showAds(List<Ad> topAds, List<Ad> bottomAds, boolean refreshing);

    void setRefreshing(boolean refreshing);

    void setLoadingMore(boolean loadingMore);

}

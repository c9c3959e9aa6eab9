package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.UserInfo;

public interface LoginView extends BaseView {

    /**
     * The STATE_ constants are the values for the phoneNumberState argument of showState.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;

    void showState(int phoneNumberState);

    void showUserInfo(UserInfo userInfo);

    void showError(Throwable error);
}

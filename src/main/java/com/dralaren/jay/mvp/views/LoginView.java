package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.UserInfo;

public interface LoginView extends BaseView {

    /**
     * The STATE_ constants are the values for the state argument of showState.
     */
    int STATE_PHONE_EMPTY = 1;
    int STATE_PHONE_INVALID = 2;
    int STATE_PASSWORD_EMPTY = 3;
    int STATE_PASSWORD_TOO_SHORT = 4;

    void showState(int state);

    void showUserInfo(UserInfo userInfo);

    void showError(Throwable error);
}

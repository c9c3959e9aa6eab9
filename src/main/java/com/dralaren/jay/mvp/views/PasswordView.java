package com.dralaren.jay.mvp.views;

public interface PasswordView extends BaseView {

    /**
     * Three STATE_ values for showState; numbering starts at 1, not 0.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    void showState(int state);

    void showError(Throwable e);

    void onPasswordVerified();
}

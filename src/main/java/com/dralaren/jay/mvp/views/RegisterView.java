package com.dralaren.jay.mvp.views;

public interface RegisterView extends BaseView {

    /**
     * The STATE_ constants are for the int state arguments; code sending has its own error and
     * state callbacks.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    void showProgress();

    void showMessage(String m);

    void showError(Throwable e);

    void showState(int state);

    void showCodeError(Throwable e);

    void showCodeState(int state);

    void onCodeSent();
}

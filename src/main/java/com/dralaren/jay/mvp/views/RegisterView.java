package com.dralaren.jay.mvp.views;

public interface RegisterView extends BaseView {

    /**
     * The STATE_ constants are for the int state arguments; code sending has its own error and
     * state callbacks.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;

    void showCodeSent();

    void onCodeVerified(String verificationToken);

    void showError(Throwable e);

    void showCountdown(int secondsLeft);

    void showCodeError(Throwable e);

    void showCodeState(int state);

    void onCountdownFinished();
}

package com.dralaren.jay.mvp.views;

public interface RegisterView extends BaseView {

    /**
     * The STATE_ constants are the values for the state argument of showCodeState.
     */
    int STATE_PHONE_EMPTY = 1;
    int STATE_PHONE_INVALID = 2;
    int STATE_CODE_EMPTY = 3;

    void showCodeSent();

    void onCodeVerified(String verificationToken);

    void showError(Throwable e);

    void showCountdown(int secondsLeft);

    void showCodeError(Throwable e);

    void showCodeState(int state);

    void onCountdownFinished();
}

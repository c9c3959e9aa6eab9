/*
 * Callbacks for setting a password; showState takes one of the three STATE_ constants, 1 to 3,
 * naming the failed check.
 */
package com.dralaren.jay.mvp.views;

public interface PasswordView extends BaseView {

    int STATE_PASSWORD_EMPTY = 1;
    int STATE_PASSWORD_TOO_SHORT = 2;
    int STATE_PASSWORDS_DIFFER = 3;

    void showState(int state);

    void showError(Throwable e);

    void onPasswordVerified();
}

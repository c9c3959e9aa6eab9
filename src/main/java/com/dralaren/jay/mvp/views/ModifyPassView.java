/*
 * Callbacks for changing a password; showState takes one of the four STATE_ constants, 1 to 4,
 * naming which input check failed.
 */
package com.dralaren.jay.mvp.views;

public interface ModifyPassView extends BaseView {

    int STATE_OLD_PASSWORD_EMPTY = 1;
    int STATE_NEW_PASSWORD_EMPTY = 2;
    int STATE_NEW_PASSWORD_TOO_SHORT = 3;
    int STATE_PASSWORDS_DIFFER = 4;

    void showState(int state);

    void showError(Throwable e);

    void onPasswordModified();
}

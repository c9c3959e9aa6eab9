package com.dralaren.jay.mvp.views;

public interface ModifyPassView extends BaseView {

    /**
     * The STATE_ constants are the values passed to showState; numbering starts at 1.
     */
    int STATE_ONE = 1;
    int STATE_TWO = 2;
    int STATE_THREE = 3;
    int STATE_FOUR = 4;

    void showState(int state);

    void showError(Throwable e);

    void onPasswordModified();
}

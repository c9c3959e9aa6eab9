package com.dralaren.jay.mvp.views;

/**
 * The KIND_ constants are the values for the kind argument of showState.
 */
public interface AddressDetailView extends BaseView {

    int KIND_NONE = 0;
    int KIND_ONE = 1;
    int KIND_TWO = 2;
    int KIND_THREE = 3;

    void showAddSuccess();

    void showState(int kind);

    void showError(Throwable e);

    void showUpdateSuccess();

    void showSaveError(Throwable e);

}

/*
 * Callbacks a presenter uses to report adding or updating an address; showState takes one of the
 * four KIND_ constants, 0 to 3.
 */
package com.dralaren.jay.mvp.views;

public interface AddressDetailView extends BaseView {

    int KIND_RECEIVER_EMPTY = 0;
    int KIND_CITY_EMPTY = 1;
    int KIND_DETAIL_EMPTY = 2;
    int KIND_PHONE_EMPTY = 3;

    void showAddSuccess();

    void showState(int kind);

    void showError(Throwable e);

    void showUpdateSuccess();

    void showSaveError(Throwable e);

}

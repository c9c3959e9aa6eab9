package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Address;

import java.util.List;

/**
 * The fromLoadMore overloads tell a next-page result apart from a fresh load.
 */
public interface AddressView extends BaseView {

    void showEmpty();

    void showError(Throwable e);

    void showError(Throwable e, boolean fromLoadMore);

    void showAddresses(List<Address> addresses, boolean fromLoadMore);

    void onDefaultAddressSet();

    void showDeleteError(Throwable e);

    void showDeleteSuccess();

}

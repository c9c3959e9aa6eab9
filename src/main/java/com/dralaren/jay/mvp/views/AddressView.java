package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Address;

import java.util.List;

/**
 * The refreshing overloads tell a fresh load, which replaces the list, apart from a next page.
 */
public interface AddressView extends BaseView {

    void showEmpty();

    void showError(Throwable e);

    void showError(Throwable e, boolean refreshing);

    void showAddresses(List<Address> addresses, boolean refreshing);

    void onDefaultAddressSet();

    void showDeleteError(Throwable e);

    void showDeleteSuccess();

}

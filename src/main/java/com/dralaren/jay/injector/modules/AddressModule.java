/*
 * Tells Dagger how to build the address-list presenter and the three objects it needs,
 * GetAddressList, SetDefaultAddress and DeleteAddress, all under ActivityScope. Each of the three
 * receives the shared Repository and the ui_thread and executor_thread schedulers, and the
 * presenter method takes them as parameters, so Dagger resolves them through the other three
 * methods first.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteAddress;
import com.dralaren.jay.GetAddressList;
import com.dralaren.jay.SetDefaultAddress;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.AddressPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@SuppressWarnings("WeakerAccess")
@dagger.Module
public class AddressModule {

    @ActivityScope
    @Provides
    AddressPresenter provideAddressPresenter(GetAddressList getAddressList, SetDefaultAddress setDefaultAddress, DeleteAddress deleteAddress) {
        return new AddressPresenter(getAddressList, setDefaultAddress, deleteAddress);
    }

    @ActivityScope
    @Provides
    GetAddressList provideGetAddressList(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                         @Named("executor_thread") Scheduler executorThread) {
        return new GetAddressList(repository, uiThread, executorThread);
    }

    @ActivityScope
    @Provides
    SetDefaultAddress provideSetDefaultAddress(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                               @Named("executor_thread") Scheduler executorThread) {
        return new SetDefaultAddress(repository, uiThread, executorThread);
    }

    @ActivityScope
    @Provides
    DeleteAddress provideDeleteAddress(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                               @Named("executor_thread") Scheduler executorThread) {
        return new DeleteAddress(repository, uiThread, executorThread);
    }
}

/*
 * Tells Dagger how to build the address-details presenter and the AddAddress and ChangeAddress
 * objects it takes, all under ActivityScope. Both of those objects get the same Repository and the
 * two named RxJava schedulers, so a request for the presenter first resolves them through the
 * other two methods.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.AddAddress;
import com.dralaren.jay.ChangeAddress;
import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;
import com.dralaren.jay.repository.Repository;

import dagger.Provides;

import javax.inject.Named;

import rx.Scheduler;

@SuppressWarnings("WeakerAccess")
@dagger.Module
public class AddressDetailsModule {

    /**
     * Under ActivityScope the component keeps one presenter per scope instance, so every injection
     * within that scope gets the same object.
     */
    @ActivityScope
    @Provides
    AddressDetailsPresenter provideAddressDetailsPresenter(AddAddress addAddress, ChangeAddress changeAddress) {
        return new AddressDetailsPresenter(addAddress, changeAddress);
    }

    @ActivityScope
    @Provides
    AddAddress provideAddAddress(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                    @Named("executor_thread") Scheduler executorThread) {
        return new AddAddress(repository, uiThread, executorThread);
    }

    @ActivityScope
    @Provides
    ChangeAddress provideChangeAddress(Repository repository, @Named("ui_thread") Scheduler uiThread,
                                 @Named("executor_thread") Scheduler executorThread) {
        return new ChangeAddress(repository, uiThread, executorThread);
    }
}

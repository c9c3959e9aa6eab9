/*
 * Creates a RecordPresenter by fetching a GetUserOrders and a CancelOrder from providers and
 * handing them, in that order, to RecordModule.provideRecordPresenter, which passes them into the
 * RecordPresenter constructor. A null result is rejected with a NullPointerException. Each get()
 * repeats the provider reads and the module call; nothing is kept between calls.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.GetUserOrders;
import com.dralaren.jay.mvp.presenters.RecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordModule_ProvideRecordPresenterFactory implements Factory<RecordPresenter> {

    private final RecordModule module;
    private final Provider<GetUserOrders> getUserOrdersProvider;
    private final Provider<CancelOrder> cancelOrderProvider;

    /**
     * Asserts run only with assertions enabled, so null providers otherwise surface at the first
     * get().
     */
    public RecordModule_ProvideRecordPresenterFactory(RecordModule module, Provider<GetUserOrders> getUserOrdersProvider, Provider<CancelOrder> cancelOrderProvider) {
        assert module != null;
        this.module = module;
        assert getUserOrdersProvider != null;
        this.getUserOrdersProvider = getUserOrdersProvider;
        assert cancelOrderProvider != null;
        this.cancelOrderProvider = cancelOrderProvider;
    }

    @Override
    public RecordPresenter get() {
        return Preconditions.checkNotNull(module.provideRecordPresenter(getUserOrdersProvider.get(), cancelOrderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordPresenter> create(RecordModule module, Provider<GetUserOrders> getUserOrdersProvider, Provider<CancelOrder> cancelOrderProvider) {
        return new RecordModule_ProvideRecordPresenterFactory(module, getUserOrdersProvider, cancelOrderProvider);
    }

}

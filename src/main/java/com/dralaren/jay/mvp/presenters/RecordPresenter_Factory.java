/*
 * Supplies RecordPresenter instances. Each get call takes a GetUserOrders and a CancelOrder from
 * their providers, constructs a new presenter and applies the members injector to it before
 * returning. The factory keeps no instance, so callers that need one shared presenter must hold on
 * to the result themselves.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.CancelOrder;
import com.dralaren.jay.GetUserOrders;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RecordPresenter_Factory implements Factory<RecordPresenter> {
  private final MembersInjector<RecordPresenter> membersInjector;

  private final Provider<GetUserOrders> getUserOrdersProvider;

  private final Provider<CancelOrder> cancelOrderProvider;

  public RecordPresenter_Factory(
      MembersInjector<RecordPresenter> membersInjector,
      Provider<GetUserOrders> getUserOrdersProvider,
      Provider<CancelOrder> cancelOrderProvider) {
    // These assertion checks are skipped unless assertions are enabled at run time, in which case
    // a null argument fails construction.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUserOrdersProvider != null;
    this.getUserOrdersProvider = getUserOrdersProvider;
    assert cancelOrderProvider != null;
    this.cancelOrderProvider = cancelOrderProvider;
  }

  @Override
  public RecordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new RecordPresenter(
            getUserOrdersProvider.get(), cancelOrderProvider.get()));
  }

  /**
   * Convenience wrapper that just calls the constructor.
   */
  public static Factory<RecordPresenter> create(
      MembersInjector<RecordPresenter> membersInjector,
      Provider<GetUserOrders> getUserOrdersProvider,
      Provider<CancelOrder> cancelOrderProvider) {
    return new RecordPresenter_Factory(membersInjector, getUserOrdersProvider, cancelOrderProvider);
  }
}

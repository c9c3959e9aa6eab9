/*
 * Builds PayDepositPresenter for injection from five use-case providers and a members injector.
 * The constructor assert-checks and stores every provider, and createPresenter takes one instance
 * from each and passes them in the presenter's constructor order. get() delegates to
 * createPresenter, so the injection framework can obtain the presenter through the Factory
 * interface.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GenerateDepositOrder;
import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.OrderDetailCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayDepositPresenter_Factory
  implements Factory
{
  private final MembersInjector<PayDepositPresenter> membersInjector;
  private final Provider<GenerateDepositOrder> generateDepositOrderProvider;
  private final Provider<GetCharge> getChargeProvider;
  private final Provider<GenerateTestOrder> generateTestOrderProvider;
  private final Provider<OrderDetailCase> orderDetailCaseProvider;
  private final Provider<GenerateTicketOrder> generateTicketOrderProvider;

  public PayDepositPresenter_Factory(MembersInjector<PayDepositPresenter> membersInjector, Provider<GenerateDepositOrder> generateDepositOrderProvider, Provider<GetCharge> getChargeProvider, Provider<GenerateTestOrder> generateTestOrderProvider, Provider<OrderDetailCase> orderDetailCaseProvider, Provider<GenerateTicketOrder> generateTicketOrderProvider)
  {
      // These asserts only run with assertions enabled, so in normal runs a null provider shows up
      // at the first get().
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert generateDepositOrderProvider != null;
      this.generateDepositOrderProvider = generateDepositOrderProvider;
      assert getChargeProvider != null;
      this.getChargeProvider = getChargeProvider;
      assert generateTestOrderProvider != null;
      this.generateTestOrderProvider = generateTestOrderProvider;
      assert orderDetailCaseProvider != null;
      this.orderDetailCaseProvider = orderDetailCaseProvider;
      assert generateTicketOrderProvider != null;
      this.generateTicketOrderProvider = generateTicketOrderProvider;
  }

  public PayDepositPresenter createPresenter()
  {
    // Order is deposit, charge, test, detail, ticket, as in the presenter's constructor; every
    // parameter has a different type, so a misordered argument fails to compile instead of
    // swapping silently.
    return MembersInjectors.injectMembers(membersInjector, new PayDepositPresenter(generateDepositOrderProvider.get(), getChargeProvider.get(), generateTestOrderProvider.get(), orderDetailCaseProvider.get(), generateTicketOrderProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  /**
   * Static entry point for the wiring code; it forwards to the constructor with the same argument
   * order.
   */
  public static Factory<PayDepositPresenter> create(MembersInjector<PayDepositPresenter> membersInjector, Provider<GenerateDepositOrder> generateDepositOrderProvider, Provider<GetCharge> getChargeProvider, Provider<GenerateTestOrder> generateTestOrderProvider, Provider<OrderDetailCase> orderDetailCaseProvider, Provider<GenerateTicketOrder> generateTicketOrderProvider)
  {
    return new PayDepositPresenter_Factory(membersInjector, generateDepositOrderProvider, getChargeProvider, generateTestOrderProvider, orderDetailCaseProvider, generateTicketOrderProvider);
  }

}

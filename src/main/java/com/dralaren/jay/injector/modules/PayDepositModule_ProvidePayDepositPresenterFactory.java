/*
 * Builds a PayDepositPresenter by passing GetCharge, GenerateDepositOrder, GenerateTestOrder,
 * OrderDetailCase and GenerateTicketOrder values to PayDepositModule.providePayDepositPresenter.
 * The constructor and create store the module and one provider per input, and get() is where the
 * inputs are resolved and the module is called. The module method then passes the deposit order
 * ahead of the charge to the presenter's constructor. The order used here therefore follows the
 * module's signature, not the presenter's.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.GenerateDepositOrder;
import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.OrderDetailCase;
import com.dralaren.jay.mvp.presenters.PayDepositPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PayDepositPresenter via PayDepositModule.providePayDepositPresenter from five use
 * cases; nothing is cached here.
 */
public final class PayDepositModule_ProvidePayDepositPresenterFactory
    implements Factory<PayDepositPresenter> {
  private final PayDepositModule module;

  /**
   * Unlike the other four inputs, GetCharge has no provide method in PayDepositModule, so this
   * provider is filled from some other binding in the graph.
   */
  private final Provider<GetCharge> chargeProvider;

  private final Provider<GenerateDepositOrder> generateDepositOrderProvider;

  private final Provider<GenerateTestOrder> generateTestOrderProvider;

  private final Provider<OrderDetailCase> orderDetailCaseProvider;

  private final Provider<GenerateTicketOrder> generateTicketOrderProvider;

  /**
   * Parameter order mirrors create and the fields; because each Provider type argument differs,
   * passing providers in the wrong order fails to compile.
   */
  public PayDepositModule_ProvidePayDepositPresenterFactory(
      PayDepositModule module,
      Provider<GetCharge> chargeProvider,
      Provider<GenerateDepositOrder> generateDepositOrderProvider,
      Provider<GenerateTestOrder> generateTestOrderProvider,
      Provider<OrderDetailCase> orderDetailCaseProvider,
      Provider<GenerateTicketOrder> generateTicketOrderProvider) {
    // Each assert guards one argument and runs only with assertions enabled.
    assert module != null;
    this.module = module;
    assert chargeProvider != null;
    this.chargeProvider = chargeProvider;
    assert generateDepositOrderProvider != null;
    this.generateDepositOrderProvider = generateDepositOrderProvider;
    assert generateTestOrderProvider != null;
    this.generateTestOrderProvider = generateTestOrderProvider;
    assert orderDetailCaseProvider != null;
    this.orderDetailCaseProvider = orderDetailCaseProvider;
    assert generateTicketOrderProvider != null;
    this.generateTicketOrderProvider = generateTicketOrderProvider;
  }

  @Override
  public PayDepositPresenter get() {
    // All five providers are called on every get(), in this order, before the module runs. An
    // exception in one stops the rest. The order matches the module's parameters: charge, deposit
    // order, test order, order detail, ticket order.
    return Preconditions.checkNotNull(
        module.providePayDepositPresenter(
            chargeProvider.get(),
            generateDepositOrderProvider.get(),
            generateTestOrderProvider.get(),
            orderDetailCaseProvider.get(),
            generateTicketOrderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayDepositPresenter> create(
      PayDepositModule module,
      Provider<GetCharge> chargeProvider,
      Provider<GenerateDepositOrder> generateDepositOrderProvider,
      Provider<GenerateTestOrder> generateTestOrderProvider,
      Provider<OrderDetailCase> orderDetailCaseProvider,
      Provider<GenerateTicketOrder> generateTicketOrderProvider) {
    // Static shorthand for the constructor with the same argument order; it adds nothing beyond
    // the constructor's asserts.
    return new PayDepositModule_ProvidePayDepositPresenterFactory(
        module,
        chargeProvider,
        generateDepositOrderProvider,
        generateTestOrderProvider,
        orderDetailCaseProvider,
        generateTicketOrderProvider);
  }
}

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

  public PayDepositPresenter_Factory(MembersInjector<PayDepositPresenter> membersinjector, Provider<GenerateDepositOrder> provider, Provider<GetCharge> provider1, Provider<GenerateTestOrder> provider2, Provider<OrderDetailCase> provider3, Provider<GenerateTicketOrder> provider4)
  {
      assert membersinjector != null;
      membersInjector = membersinjector;
      assert provider != null;
      generateDepositOrderProvider = provider;
      assert provider1 != null;
      getChargeProvider = provider1;
      assert provider2 != null;
      generateTestOrderProvider = provider2;
      assert provider3 != null;
      orderDetailCaseProvider = provider3;
      assert provider4 != null;
      generateTicketOrderProvider = provider4;
  }

  public PayDepositPresenter createPresenter()
  {
    return MembersInjectors.injectMembers(membersInjector, new PayDepositPresenter(generateDepositOrderProvider.get(), getChargeProvider.get(), generateTestOrderProvider.get(), orderDetailCaseProvider.get(), generateTicketOrderProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  public static Factory<PayDepositPresenter> create(MembersInjector<PayDepositPresenter> membersinjector, Provider<GenerateDepositOrder> provider, Provider<GetCharge> provider1, Provider<GenerateTestOrder> provider2, Provider<OrderDetailCase> provider3, Provider<GenerateTicketOrder> provider4)
  {
    return new PayDepositPresenter_Factory(membersinjector, provider, provider1, provider2, provider3, provider4);
  }

}

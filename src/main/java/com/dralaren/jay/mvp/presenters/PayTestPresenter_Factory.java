package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GetCharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayTestPresenter_Factory
  implements Factory
{
  private final MembersInjector<PayTestPresenter> membersInjector;
  private final Provider<GenerateTestOrder> generateTestOrderProvider;
  private final Provider<GetCharge> getChargeProvider;

  public PayTestPresenter_Factory(MembersInjector<PayTestPresenter> membersinjector, Provider<GenerateTestOrder> provider, Provider<GetCharge> provider1)
  {
    assert membersinjector != null;
    membersInjector = membersinjector;
    assert provider != null;
    generateTestOrderProvider = provider;
    assert provider1 != null;
    getChargeProvider = provider1;
  }

  public PayTestPresenter createPresenter()
  {
    return MembersInjectors.injectMembers(membersInjector, new PayTestPresenter(generateTestOrderProvider.get(), getChargeProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  public static Factory<PayTestPresenter> create(MembersInjector<PayTestPresenter> membersinjector, Provider<GenerateTestOrder> provider, Provider<GetCharge> provider1)
  {
    return new PayTestPresenter_Factory(membersinjector, provider, provider1);
  }

}

/*
 * Builds PayTestPresenter for injection. get() takes a GenerateTestOrder and a GetCharge from
 * their providers, constructs the presenter with them in that order, then runs the members
 * injector on the new instance. The static create is the entry point for the wiring code.
 */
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

  public PayTestPresenter_Factory(MembersInjector<PayTestPresenter> membersInjector, Provider<GenerateTestOrder> generateTestOrderProvider, Provider<GetCharge> getChargeProvider)
  {
    // The asserts only check for null when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert generateTestOrderProvider != null;
    this.generateTestOrderProvider = generateTestOrderProvider;
    assert getChargeProvider != null;
    this.getChargeProvider = getChargeProvider;
  }

  public PayTestPresenter createPresenter()
  {
    // The argument order, test order first and charge second, must match PayTestPresenter's
    // constructor.
    return MembersInjectors.injectMembers(membersInjector, new PayTestPresenter(generateTestOrderProvider.get(), getChargeProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  /**
   * Forwards to the constructor unchanged.
   */
  public static Factory<PayTestPresenter> create(MembersInjector<PayTestPresenter> membersInjector, Provider<GenerateTestOrder> generateTestOrderProvider, Provider<GetCharge> getChargeProvider)
  {
    return new PayTestPresenter_Factory(membersInjector, generateTestOrderProvider, getChargeProvider);
  }

}

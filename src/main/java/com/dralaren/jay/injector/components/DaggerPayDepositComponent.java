/*
 * Wires the pay-deposit screen. A Builder collects a PayDepositModule, a ChargeModule and a
 * required AppComponent, and the private constructor turns them into a chain of providers. The
 * repository and the two Schedulers come from AppComponent and feed five use-case providers, and
 * those feed a single PayDepositPresenter provider. The use cases and the presenter are wrapped
 * with DoubleCheck, so each is created on first request and then reused for the life of this
 * component instance. injectPayDepositActivity and getPayDepositPresenter read the same presenter
 * provider, so an injected activity and a direct caller get the same presenter object.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GenerateDepositOrder;
import com.dralaren.jay.GenerateTestOrder;
import com.dralaren.jay.GenerateTicketOrder;
import com.dralaren.jay.GetCharge;
import com.dralaren.jay.OrderDetailCase;
import com.dralaren.jay.injector.modules.ChargeModule;
import com.dralaren.jay.injector.modules.ChargeModule_ProvideGetChargeFactory;
import com.dralaren.jay.injector.modules.PayDepositModule;
import com.dralaren.jay.injector.modules.PayDepositModule_ProvideGenerateDepositOrderFactory;
import com.dralaren.jay.injector.modules.PayDepositModule_ProvideGenerateTestOrderFactory;
import com.dralaren.jay.injector.modules.PayDepositModule_ProvideGenerateTicketOrderFactory;
import com.dralaren.jay.injector.modules.PayDepositModule_ProvideOrderDetailCaseFactory;
import com.dralaren.jay.injector.modules.PayDepositModule_ProvidePayDepositPresenterFactory;
import com.dralaren.jay.mvp.presenters.PayDepositPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;
import com.dralaren.jay.views.activities.pay.PayDepositActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerPayDepositComponent implements PayDepositComponent {
  /**
   * This provider is not cached: every get() asks AppComponent.getRepository() again, so
   * AppComponent decides whether the repository is shared.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * The UI-thread Scheduler is fetched from AppComponent on every get() and passed to each use
   * case together with the executor scheduler.
   */
  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetCharge> getChargeProvider;

  private Provider<GenerateDepositOrder> generateDepositOrderProvider;

  private Provider<GenerateTestOrder> generateTestOrderProvider;

  private Provider<OrderDetailCase> orderDetailCaseProvider;

  private Provider<GenerateTicketOrder> generateTicketOrderProvider;

  private Provider<PayDepositPresenter> payDepositPresenterProvider;

  private MembersInjector<PayDepositActivity> payDepositActivityMembersInjector;

  private DaggerPayDepositComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is read from its field at the moment it is passed on, so a
   * dependency must be assigned before any provider that takes it. Moving the presenter block
   * above the use-case blocks would hand the presenter factory null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<Repository>() {
          // The AppComponent is captured once, when initialize runs, so later changes to the
          // Builder do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            // A null from AppComponent fails here with a NullPointerException carrying this
            // message, instead of reaching a use case.
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getUiThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getExecutorThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck makes this provider lazy and memoized: nothing is built until the first get(),
    // and after that the same GetCharge is returned. The four PayDepositModule use cases below
    // follow the same pattern.
    this.getChargeProvider =
        DoubleCheck.provider(
            ChargeModule_ProvideGetChargeFactory.create(
                builder.chargeModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.generateDepositOrderProvider =
        DoubleCheck.provider(
            PayDepositModule_ProvideGenerateDepositOrderFactory.create(
                builder.payDepositModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.generateTestOrderProvider =
        DoubleCheck.provider(
            PayDepositModule_ProvideGenerateTestOrderFactory.create(
                builder.payDepositModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.orderDetailCaseProvider =
        DoubleCheck.provider(
            PayDepositModule_ProvideOrderDetailCaseFactory.create(
                builder.payDepositModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.generateTicketOrderProvider =
        DoubleCheck.provider(
            PayDepositModule_ProvideGenerateTicketOrderFactory.create(
                builder.payDepositModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // The presenter receives all five use-case providers. Because it is memoized, two calls to
    // getPayDepositPresenter return one presenter, built only once.
    this.payDepositPresenterProvider =
        DoubleCheck.provider(
            PayDepositModule_ProvidePayDepositPresenterFactory.create(
                builder.payDepositModule,
                getChargeProvider,
                generateDepositOrderProvider,
                generateTestOrderProvider,
                orderDetailCaseProvider,
                generateTicketOrderProvider));

    // The injector is bound to the memoized presenter provider, so every activity injected through
    // this component receives the same presenter instance.
    this.payDepositActivityMembersInjector =
        PayDepositActivity_MembersInjector.create(payDepositPresenterProvider);
  }

  /**
   * Fills the activity's injected members in place from the presenter provider and returns
   * nothing, so the caller keeps its own reference.
   */
  @Override
  public void injectPayDepositActivity(PayDepositActivity payDepositActivity) {
    payDepositActivityMembersInjector.injectMembers(payDepositActivity);
  }

  /**
   * Returns the cached presenter. Whichever comes first, this call or an injection, triggers its
   * creation.
   */
  @Override
  public PayDepositPresenter getPayDepositPresenter() {
    return payDepositPresenterProvider.get();
  }

  /**
   * Collects the inputs for one component and is reachable only through builder(). Each setter
   * returns the same Builder for chaining, and the last call to a setter wins.
   */
  public static final class Builder {
    private PayDepositModule payDepositModule;

    private ChargeModule chargeModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Both modules are optional and default to fresh instances. AppComponent has no default, so
     * calling build() without appComponent(...) throws IllegalStateException.
     */
    public PayDepositComponent build() {
      if (chargeModule == null) {
        this.chargeModule = new ChargeModule();
      }
      if (payDepositModule == null) {
        this.payDepositModule = new PayDepositModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayDepositComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException. A module can therefore be
     * missing only if the setter was never called, and build() then fills in a default.
     */
    public Builder payDepositModule(PayDepositModule payDepositModule) {
      this.payDepositModule = Preconditions.checkNotNull(payDepositModule);
      return this;
    }

    public Builder chargeModule(ChargeModule chargeModule) {
      this.chargeModule = Preconditions.checkNotNull(chargeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

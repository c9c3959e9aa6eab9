/*
 * Activity-scoped Dagger graph for PayDepositActivity. It draws bindings from two modules,
 * PayDepositModule and ChargeModule, plus AppComponent; injection returns nothing, and
 * PayDepositPresenter is exposed separately.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.ChargeModule;
import com.dralaren.jay.injector.modules.PayDepositModule;
import com.dralaren.jay.mvp.presenters.PayDepositPresenter;
import com.dralaren.jay.views.activities.pay.PayDepositActivity;

import dagger.Component;

@ActivityScope
@Component(modules = {PayDepositModule.class, ChargeModule.class},dependencies = {AppComponent.class})
public interface PayDepositComponent {
    void injectPayDepositActivity(PayDepositActivity payDepositActivity);
    PayDepositPresenter getPayDepositPresenter();
}

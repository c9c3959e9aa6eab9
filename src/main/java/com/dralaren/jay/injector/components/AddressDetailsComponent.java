/*
 * Activity-scoped component joining AddressDetailsModule with AppComponent's bindings. As
 * DaggerAddressDetailsComponent implements it, injectAddressDetailActivity hands back the instance
 * it was given, and getPresenter returns the same AddressDetailsPresenter on every call to one
 * component.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.AddressDetailsModule;
import com.dralaren.jay.mvp.presenters.AddressDetailsPresenter;
import com.dralaren.jay.views.activities.user.AddressDetailActivity;

import dagger.Component;

@ActivityScope @Component(modules = { AddressDetailsModule.class },
    dependencies = { AppComponent.class }) public interface AddressDetailsComponent {
  AddressDetailActivity injectAddressDetailActivity(AddressDetailActivity activity);

  AddressDetailsPresenter getPresenter();
}

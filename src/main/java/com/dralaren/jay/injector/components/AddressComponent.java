/*
 * Activity-scoped component joining AddressModule with AppComponent's bindings. In
 * DaggerAddressComponent, injectAddressActivity fills the activity and returns that same instance,
 * and getPresenter returns one cached AddressPresenter per component.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;
import com.dralaren.jay.injector.modules.AddressModule;
import com.dralaren.jay.mvp.presenters.AddressPresenter;
import com.dralaren.jay.views.activities.user.AddressActivity;

import dagger.Component;

@ActivityScope @Component(modules = { AddressModule.class },
    dependencies = { AppComponent.class }) public interface AddressComponent {
  AddressActivity injectAddressActivity(AddressActivity activity);

  AddressPresenter getPresenter();
}

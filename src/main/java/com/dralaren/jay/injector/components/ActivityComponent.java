/*
 * Activity-scoped component depending on AppComponent that declares no injection or provision
 * methods.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.injector.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = { AppComponent.class }) public interface ActivityComponent {
}

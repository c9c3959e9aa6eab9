/*
 * Singleton component built from AppModule that exposes the context, the Repository and two
 * Schedulers. Dependent components fetch them through these methods, so the @Named qualifiers are
 * what tell the two Schedulers apart.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.injector.modules.AppModule;
import com.dralaren.jay.repository.Repository;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;

@Singleton @Component(modules = { AppModule.class }) public interface AppComponent {
  ApplicationContext getApplicationContext();

  Repository getRepository();

  @Named("ui_thread") Scheduler getUiThreadScheduler();
  @Named("executor_thread") Scheduler getExecutorThreadScheduler();
}

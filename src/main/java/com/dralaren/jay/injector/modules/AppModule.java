/*
 * Supplies the application-wide bindings: the ApplicationContext given to the constructor,
 * Repository backed by RestDataSource, PublicParamsCreator backed by JayPublicParamsCreator, and
 * the two named RxJava schedulers. The first three are Singleton; the scheduler methods are
 * unscoped and run on every request.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.rest.utils.PublicParamsCreator;
import com.dralaren.jay.rest.utils.RestDataSource;
import com.dralaren.jay.utils.JayPublicParamsCreator;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@dagger.Module
public class AppModule {

    private final ApplicationContext context;

    public AppModule(ApplicationContext applicationContext) {
        this.context = applicationContext;
    }

    @Provides
    @Singleton
    ApplicationContext provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    Repository provideDataRepository(RestDataSource dataRepository) {
        return dataRepository;
    }

    @Provides
    @Singleton
    PublicParamsCreator providePublicParamsCreator(JayPublicParamsCreator jayPublicParamsCreator) {
        return jayPublicParamsCreator;
    }

    @Provides
    @Named("ui_thread")
    Scheduler provideUiThread() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Named("executor_thread")
    Scheduler provideExecutorThread() {
        return Schedulers.io();
    }
}

/*
 * Builds the object graph for the registration screen. A Builder collects a RegisterModule and an
 * AppComponent, and build() rejects either one if it is missing. The constructor then runs
 * initialize once to create every provider. Three nested factories forward repository and
 * scheduler requests to the AppComponent on every call. The module factories combine those into
 * the two verification-code use cases and then the presenter, and each of these three is memoized
 * per component instance. injectRegisterActivity passes the activity to a members injector built
 * over the same presenter provider that getRegisterPresenter reads.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.CheckVerificationCode;
import com.dralaren.jay.SendVerificationCode;
import com.dralaren.jay.injector.modules.RegisterModule;
import com.dralaren.jay.injector.modules.RegisterModule_ProvideCheckVerificationCodeFactory;
import com.dralaren.jay.injector.modules.RegisterModule_ProvideRegisterPresenterFactory;
import com.dralaren.jay.injector.modules.RegisterModule_ProvideSendVerificationCodeFactory;
import com.dralaren.jay.mvp.presenters.RegisterPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.RegisterActivity;
import com.dralaren.jay.views.activities.account.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerRegisterComponent implements RegisterComponent {
    private Provider<Repository> repositoryProvider;

    /**
     * Two providers share the type Provider<Scheduler> and differ only in which AppComponent
     * getter they call, so swapping them in a factory call below would still compile.
     */
    private Provider<Scheduler> uiThreadProvider;

    private Provider<Scheduler> executorThreadProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so each component instance creates at most one
     * SendVerificationCode, and only on the first get().
     */
    private Provider<SendVerificationCode> sendVerificationCodeProvider;

    private Provider<CheckVerificationCode> checkVerificationCodeProvider;

    /**
     * Also memoized, which is why repeated getRegisterPresenter calls on one component return the
     * same object.
     */
    private Provider<RegisterPresenter> registerPresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    /**
     * Reached only from Builder.build, which has already checked both inputs. Only providers are
     * built here; the use cases and the presenter are created lazily on the first get().
     */
    private DaggerRegisterComponent( Builder builder){
        assert builder != null;
        initialize( builder );
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters: each create call receives the current value of a provider field, so a field
     * used below must be assigned first or it would be captured as null.
     */
    private void initialize( final Builder builder){
        this.repositoryProvider = new RepositoryProvider(this, builder);
        this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);
        this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

        // Both use cases receive the same repository and scheduler providers, UI thread
        // before executor thread.
        this.sendVerificationCodeProvider = DoubleCheck.provider(RegisterModule_ProvideSendVerificationCodeFactory.create(builder.registerModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        this.checkVerificationCodeProvider = DoubleCheck.provider(RegisterModule_ProvideCheckVerificationCodeFactory.create(builder.registerModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // The presenter depends on the two memoized use-case providers, so it receives the same
        // SendVerificationCode and CheckVerificationCode instances that exist for this component.
        this.registerPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterPresenterFactory.create(builder.registerModule, sendVerificationCodeProvider, checkVerificationCodeProvider));
        // Created last because it needs the finished presenter provider.
        this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);
    }

    /**
     * Fills the activity's injected members and returns the same instance that was passed in.
     */
    @Override
    public RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        registerActivityMembersInjector.injectMembers(registerActivity);
        return registerActivity;
    }

    /**
     * The first call creates the presenter and, through its providers, both use cases; later calls
     * return that cached presenter.
     */
    @Override
    public RegisterPresenter getRegisterPresenter() {
        return registerPresenterProvider.get();
    }

    /**
     * Both inputs are mandatory. Each setter throws NullPointerException on null straight away,
     * while build() reports an unset input with IllegalStateException naming its class.
     */
    public static final class Builder{
        private RegisterModule registerModule;
        /**
         * Package-visible; the nested providers read it straight from the builder.
         */
        AppComponent appComponent;

        private Builder(){

        }

        /**
         * Every call makes a new, independent component with its own memoized instances, so two
         * builds yield two presenters.
         */
        public RegisterComponent build(){
            if ( registerModule == null ){
                throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
            }

            if ( appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerRegisterComponent( this );
        }

        public Builder registerModule( RegisterModule registerModule){
            this.registerModule = Preconditions.checkNotNull( registerModule );
            return this;
        }

        public Builder appComponent( AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull( appComponent );
            return this;
        }
    }

    /**
     * Reads appComponent from the builder at construction time. That happens inside the
     * constructor that build() calls, so the null check has already passed.
     */
    private static final class RepositoryProvider implements Factory<Repository> {
        private final AppComponent appComponent;

        final DaggerRegisterComponent component;

        final DaggerRegisterComponent.Builder builder;

        RepositoryProvider(DaggerRegisterComponent component, DaggerRegisterComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Repository get() {
            return this.getRepository();
        }

        /**
         * Not cached: every call asks the AppComponent again, and a null result throws
         * NullPointerException with this message.
         */
        public Repository getRepository() {
            return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class UiThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerRegisterComponent component;

        final DaggerRegisterComponent.Builder builder;

        UiThreadSchedulerProvider(DaggerRegisterComponent component, DaggerRegisterComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getUiThreadScheduler();
        }

        /**
         * Same pattern as the repository: delegate on each call and reject a null scheduler.
         */
        public Scheduler getUiThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class ExecutorThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerRegisterComponent component;

        final DaggerRegisterComponent.Builder builder;

        ExecutorThreadSchedulerProvider(DaggerRegisterComponent component, DaggerRegisterComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getExecutorThreadScheduler();
        }

        /**
         * Delegates on each call and rejects a null result, like the other two forwarding
         * providers.
         */
        public Scheduler getExecutorThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }


}

/*
 * Builds the object graph for the reset-password screen. Builder.build() requires both a
 * ResetPassModule and an AppComponent before it creates the component. initialize then chains
 * three forwarding providers (repository, UI-thread scheduler, executor-thread scheduler) into one
 * memoized GetResetPasswordResult, and that into one memoized ResetPassPresenter.
 * injectResetPassActivity and getResetPassPresenter both rely on that presenter provider, so
 * objects are created only on first demand and reused for the life of the component.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.GetResetPasswordResult;
import com.dralaren.jay.injector.modules.ResetPassModule;
import com.dralaren.jay.injector.modules.ResetPassModule_ProvideGetResetPasswordResultFactory;
import com.dralaren.jay.injector.modules.ResetPassModule_ProvideResetPassPresenterFactory;
import com.dralaren.jay.mvp.presenters.ResetPassPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.account.ResetPassActivity;
import com.dralaren.jay.views.activities.account.ResetPassActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerResetPassComponent implements ResetPassComponent {
    private Provider<Repository> repositoryProvider;
    /**
     * The UI-thread and executor-thread providers share one type, so only argument order in the
     * factory call tells them apart: UI thread first, executor thread second.
     */
    private Provider<Scheduler> uiThreadProvider;
    private Provider<Scheduler> executorThreadProvider;
    /**
     * Memoized, so at most one GetResetPasswordResult exists per component, created on the first
     * presenter request.
     */
    private Provider<GetResetPasswordResult> getResetPasswordResultProvider;
    /**
     * Memoized as well, so every presenter request on this component returns one shared instance.
     */
    private Provider<ResetPassPresenter> resetPassPresenterProvider;
    private MembersInjector<ResetPassActivity> resetPassActivityMembersInjector;

    private DaggerResetPassComponent(Builder builder){
        assert builder != null;
        initialize( builder );
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Runs once, from the constructor. Provider fields must be assigned before the line that
     * passes them on, because create takes their values at that moment and a later assignment
     * would leave null captured.
     */
    private void initialize( final Builder builder){
        this.repositoryProvider = new RepositoryProvider(this, builder);
        this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);
        this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

        this.getResetPasswordResultProvider = DoubleCheck.provider(ResetPassModule_ProvideGetResetPasswordResultFactory.create(builder.resetPassModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // The presenter receives the memoized use-case provider, so it and any other consumer in
        // this component see the same GetResetPasswordResult.
        this.resetPassPresenterProvider = DoubleCheck.provider(ResetPassModule_ProvideResetPassPresenterFactory.create(builder.resetPassModule, getResetPasswordResultProvider));
        // Needs the finished presenter provider, so it is wired last.
        this.resetPassActivityMembersInjector = ResetPassActivity_MembersInjector.create(resetPassPresenterProvider);
    }

    /**
     * Injects the activity's members and returns the same activity object that was passed in.
     */
    @Override
    public ResetPassActivity injectResetPassActivity(ResetPassActivity resetPassActivity) {
        resetPassActivityMembersInjector.injectMembers(resetPassActivity);
        return resetPassActivity;
    }

    /**
     * The first call builds the use case and the presenter; later calls return the cached
     * presenter.
     */
    @Override
    public ResetPassPresenter getResetPassPresenter() {
        return resetPassPresenterProvider.get();
    }

    /**
     * Both inputs are mandatory. The setters reject null with NullPointerException, and build()
     * throws IllegalStateException naming whichever one was never set, checking the module first.
     */
    public static final class Builder{
        private ResetPassModule resetPassModule;
        AppComponent appComponent;

        private Builder(){

        }

        /**
         * Each build creates a separate component, and memoization does not cross components.
         */
        public ResetPassComponent build(){
            if ( resetPassModule == null ){
                throw new IllegalStateException(ResetPassModule.class.getCanonicalName() + " must be set");
            }

            if ( appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerResetPassComponent( this );
        }

        public Builder resetPassModule( ResetPassModule resetPassModule){
            this.resetPassModule = Preconditions.checkNotNull( resetPassModule );
            return this;
        }

        public Builder appComponent( AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull( appComponent );
            return this;
        }
    }

    /**
     * Captures the AppComponent once at construction, after build() has verified it is non-null.
     */
    private static final class RepositoryProvider implements Factory<Repository> {
        private final AppComponent appComponent;
        final DaggerResetPassComponent component;

        final DaggerResetPassComponent.Builder builder;

        RepositoryProvider(DaggerResetPassComponent component, DaggerResetPassComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Repository get() {
            return this.getRepository();
        }

        /**
         * Delegates on every call without caching; a null repository from the AppComponent throws
         * NullPointerException with this message.
         */
        public Repository getRepository() {
            return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class UiThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerResetPassComponent component;

        final DaggerResetPassComponent.Builder builder;

        UiThreadSchedulerProvider(DaggerResetPassComponent component, DaggerResetPassComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getUiThreadScheduler();
        }

        /**
         * Delegates on each call and rejects a null scheduler the same way.
         */
        public Scheduler getUiThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class ExecutorThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerResetPassComponent component;

        final DaggerResetPassComponent.Builder builder;

        ExecutorThreadSchedulerProvider(DaggerResetPassComponent component, DaggerResetPassComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getExecutorThreadScheduler();
        }

        /**
         * Same forwarding and null check, for the executor-thread scheduler.
         */
        public Scheduler getExecutorThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

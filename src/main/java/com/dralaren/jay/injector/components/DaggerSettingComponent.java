/*
 * Builds the object graph for the settings screen. Builder.build() requires an AppComponent but
 * substitutes a fresh SettingModule when none was supplied. initialize wraps three
 * AppComponent-forwarding providers into a memoized UserLogout and that into a memoized
 * SettingPresenter. Both injectSettingActivity and getSettingPresenter go through the presenter
 * provider, so one component yields at most one presenter and one UserLogout, created on first
 * use.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.UserLogout;
import com.dralaren.jay.injector.modules.SettingModule;
import com.dralaren.jay.injector.modules.SettingModule_ProvideSettingPresenterFactory;
import com.dralaren.jay.injector.modules.SettingModule_ProvideUserLogoutFactory;
import com.dralaren.jay.mvp.presenters.SettingPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.others.SettingActivity;
import com.dralaren.jay.views.activities.others.SettingActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSettingComponent implements SettingComponent {
    private Provider<Repository> repositoryProvider;

    /**
     * Same type as executorThreadProvider; the factory call tells the two apart by position, UI
     * thread before executor thread.
     */
    private Provider<Scheduler> uiThreadProvider;

    private Provider<Scheduler> executorThreadProvider;

    /**
     * DoubleCheck-wrapped, so one UserLogout per component, created lazily.
     */
    private Provider<UserLogout> userLogoutProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingComponent(Builder builder){
        assert builder != null;
        initialize( builder );
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Statement order is required: each provider field passed to a create call must already be
     * set, since its value at that moment is what gets captured.
     */
    private void initialize( final Builder builder){
        this.repositoryProvider = new RepositoryProvider(this, builder);
        this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);
        this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

        this.userLogoutProvider = DoubleCheck.provider(SettingModule_ProvideUserLogoutFactory.create(builder.settingModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // The presenter depends on the memoized UserLogout provider, so the presenter and the use
        // case are each created once per component.
        this.settingPresenterProvider = DoubleCheck.provider(SettingModule_ProvideSettingPresenterFactory.create(builder.settingModule, userLogoutProvider));
        // Built after the presenter provider it wraps.
        this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);
    }

    /**
     * Injects the activity's members and returns the same instance for chaining.
     */
    @Override
    public SettingActivity injectSettingActivity(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
        return settingActivity;
    }

    /**
     * The first call creates the UserLogout and the presenter; later calls reuse them.
     */
    @Override
    public SettingPresenter getSettingPresenter() {
        return this.settingPresenterProvider.get();
    }

    public static final class Builder{
        private SettingModule settingModule;
        AppComponent appComponent;

        private Builder(){

        }

        /**
         * Unlike the AppComponent, a missing SettingModule is not an error: a default one is
         * created here, so only the AppComponent check can throw.
         */
        public SettingComponent build(){
            if ( settingModule == null ){
                this.settingModule = new SettingModule();
            }

            if ( appComponent == null){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }

            return new DaggerSettingComponent( this );
        }

        /**
         * Optional. Passing null still throws NullPointerException rather than falling back to the
         * default.
         */
        public Builder settingModule( SettingModule settingModule){
            this.settingModule = Preconditions.checkNotNull( settingModule );
            return this;
        }

        /**
         * Mandatory; null is rejected at once, and never setting it makes build() throw
         * IllegalStateException.
         */
        public Builder appComponent( AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull( appComponent );
            return this;
        }
    }

    private static final class RepositoryProvider implements Factory<Repository> {
        private final AppComponent appComponent;

        final DaggerSettingComponent component;

        final DaggerSettingComponent.Builder builder;

        /**
         * Takes the AppComponent from the builder while the component is being built, after
         * build() has confirmed it is present.
         */
        RepositoryProvider(DaggerSettingComponent component, DaggerSettingComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Repository get() {
            return this.getRepository();
        }

        /**
         * Forwards on every call without caching, and throws NullPointerException with this
         * message if the AppComponent returns null.
         */
        public Repository getRepository() {
            return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class UiThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerSettingComponent component;

        final DaggerSettingComponent.Builder builder;

        UiThreadSchedulerProvider(DaggerSettingComponent component, DaggerSettingComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getUiThreadScheduler();
        }

        /**
         * Forwards on each call and rejects a null result.
         */
        public Scheduler getUiThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class ExecutorThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerSettingComponent component;

        final DaggerSettingComponent.Builder builder;

        ExecutorThreadSchedulerProvider(DaggerSettingComponent component, DaggerSettingComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getExecutorThreadScheduler();
        }

        /**
         * Forwards on each call and rejects a null result, like the UI-thread provider.
         */
        public Scheduler getExecutorThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Wires the settings screen. The app component supplies the repository and schedulers, and
 * SettingModule builds the logout use case and the presenter.
 */
public final class DaggerSettingComponent implements SettingComponent {
    private Provider<Repository> repositoryProvider;

    private Provider<Scheduler> uiThreadProvider;

    private Provider<Scheduler> executorThreadProvider;

    private Provider<UserLogout> userLogoutProvider;

    private Provider<SettingPresenter> settingPresenterProvider;

    private MembersInjector<SettingActivity> settingActivityMembersInjector;

    private DaggerSettingComponent(Builder builder){
        // This check only runs with assertions enabled. build() always passes itself.
        assert builder != null;
        initialize( builder );
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Providers must be assigned before the factories that take them, or those factories receive
     * null.
     */
    private void initialize( final Builder builder){
        this.repositoryProvider = new DaggerSettingComponent$1(this, builder);
        this.uiThreadProvider = new DaggerSettingComponent$2(this, builder);
        this.executorThreadProvider = new DaggerSettingComponent$3(this, builder);

        this.userLogoutProvider = DoubleCheck.provider(SettingModule_ProvideUserLogoutFactory.create(builder.settingModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // The presenter is built from the logout provider, which is why that provider is assigned
        // first.
        this.settingPresenterProvider = DoubleCheck.provider(SettingModule_ProvideSettingPresenterFactory.create(builder.settingModule, userLogoutProvider));
        this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(settingPresenterProvider);
    }

    @Override
    public SettingActivity injectSettingActivity(SettingActivity settingActivity) {
        settingActivityMembersInjector.injectMembers(settingActivity);
        return settingActivity;
    }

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
         * Unlike the other builders, a missing SettingModule is not an error. A default one is
         * created and stays on the builder for later builds. The app component is still required.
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

        public Builder settingModule( SettingModule settingModule){
            // Null is rejected with NullPointerException, so passing null cannot trigger the
            // default module.
            this.settingModule = Preconditions.checkNotNull( settingModule );
            return this;
        }

        public Builder appComponent( AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull( appComponent );
            return this;
        }
    }
}

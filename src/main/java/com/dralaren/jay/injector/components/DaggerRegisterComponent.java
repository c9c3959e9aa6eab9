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
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Wires the register screen. The app component supplies the repository and schedulers, and
 * RegisterModule builds both verification-code use cases and the presenter. Instances are only
 * created through builder().build().
 */
public final class DaggerRegisterComponent implements RegisterComponent {
    private Provider<Repository> repositoryProvider;

    private Provider<Scheduler> uiThreadProvider;

    private Provider<Scheduler> executorThreadProvider;

    private Provider<SendVerificationCode> sendVerificationCodeProvider;

    private Provider<CheckVerificationCode> checkVerificationCodeProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    private MembersInjector<RegisterActivity> registerActivityMembersInjector;

    private DaggerRegisterComponent( Builder builder){
        // This check only runs with assertions enabled. build() is the only caller and always
        // passes itself.
        assert builder != null;
        initialize( builder );
    }

    public static Builder builder(){
        return new Builder();
    }

    /**
     * Order matters: each provider must be assigned before a factory receives it, or that factory
     * captures null.
     */
    private void initialize( final Builder builder){
        this.repositoryProvider = new DaggerRegisterComponent$1(this, builder);
        this.uiThreadProvider = new DaggerRegisterComponent$2(this, builder);
        this.executorThreadProvider = new DaggerRegisterComponent$3(this, builder);

        // Both use cases receive the same repository and scheduler providers, UI thread
        // before executor thread.
        this.sendVerificationCodeProvider = DoubleCheck.provider(RegisterModule_ProvideSendVerificationCodeFactory.create(builder.registerModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        this.checkVerificationCodeProvider = DoubleCheck.provider(RegisterModule_ProvideCheckVerificationCodeFactory.create(builder.registerModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        this.registerPresenterProvider = DoubleCheck.provider(RegisterModule_ProvideRegisterPresenterFactory.create(builder.registerModule, sendVerificationCodeProvider, checkVerificationCodeProvider));
        // This comes last because it needs the presenter provider.
        this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);
    }

    @Override
    public RegisterActivity injectRegisterActivity(RegisterActivity registerActivity) {
        // The passed activity is filled in and returned as the same object.
        registerActivityMembersInjector.injectMembers(registerActivity);
        return registerActivity;
    }

    @Override
    public RegisterPresenter getRegisterPresenter() {
        return registerPresenterProvider.get();
    }

    public static final class Builder{
        private RegisterModule registerModule;
        AppComponent appComponent;

        private Builder(){

        }

        /**
         * Both the module and the app component are required, and a missing one throws
         * IllegalStateException naming its class. Each call creates a new component.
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

        /**
         * Null is rejected at once with NullPointerException, so build() only sees null if the
         * setter was never called.
         */
        public Builder registerModule( RegisterModule registerModule){
            this.registerModule = Preconditions.checkNotNull( registerModule );
            return this;
        }

        public Builder appComponent( AppComponent appComponent){
            this.appComponent = Preconditions.checkNotNull( appComponent );
            return this;
        }
    }


}

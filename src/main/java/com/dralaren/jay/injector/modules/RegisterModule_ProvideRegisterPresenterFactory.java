/*
 * Creates a RegisterPresenter: get() fetches a SendVerificationCode and a CheckVerificationCode
 * from their providers and passes them, in that order, to RegisterModule.provideRegisterPresenter,
 * which builds the presenter from them. Preconditions.checkNotNull rejects a null result with a
 * NullPointerException. Nothing is cached, so each call repeats the provider reads and the module
 * call.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckVerificationCode;
import com.dralaren.jay.SendVerificationCode;
import com.dralaren.jay.mvp.presenters.RegisterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {

    private final RegisterModule module;
    private final Provider<SendVerificationCode> sendVerificationCodeProvider;
    private final Provider<CheckVerificationCode> checkVerificationCodeProvider;

    /**
     * Asserts run only with assertions enabled; otherwise a null provider is kept and fails at
     * get().
     */
    public RegisterModule_ProvideRegisterPresenterFactory(RegisterModule module, Provider<SendVerificationCode> sendVerificationCodeProvider, Provider<CheckVerificationCode> checkVerificationCodeProvider) {
        assert module != null;
        this.module = module;
        assert sendVerificationCodeProvider != null;
        this.sendVerificationCodeProvider = sendVerificationCodeProvider;
        assert checkVerificationCodeProvider != null;
        this.checkVerificationCodeProvider = checkVerificationCodeProvider;
    }

    @Override
    public RegisterPresenter get() {
        // The send provider is read before the check provider, following Java's left-to-right
        // argument evaluation.
        return Preconditions.checkNotNull(module.provideRegisterPresenter(sendVerificationCodeProvider.get(), checkVerificationCodeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterPresenter> create(RegisterModule module, Provider<SendVerificationCode> sendVerificationCodeProvider, Provider<CheckVerificationCode> checkVerificationCodeProvider) {
        return new RegisterModule_ProvideRegisterPresenterFactory(module, sendVerificationCodeProvider, checkVerificationCodeProvider);
    }

}

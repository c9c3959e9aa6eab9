/*
 * Builds a PersonalPresenter: get() fetches a GetUserInfo, an UploadPic and a CheckUserInfo from
 * their providers and passes them, in that order, to PersonalModule.providePersonalPresenter.
 * Preconditions.checkNotNull turns a null result into a NullPointerException. Only the module and
 * providers are stored, so each get() repeats the provider reads and the module call.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.CheckUserInfo;
import com.dralaren.jay.GetUserInfo;
import com.dralaren.jay.UploadPic;
import com.dralaren.jay.mvp.presenters.PersonalPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalModule_ProvidePersonalPresenterFactory implements Factory<PersonalPresenter> {

    private final PersonalModule module;
    /**
     * Each provider is read once per get(); if it builds new objects, every presenter gets its own
     * use cases.
     */
    private final Provider<GetUserInfo> getUserInfoProvider;
    private final Provider<UploadPic> uploadPicProvider;
    private final Provider<CheckUserInfo> checkUserInfoProvider;

    /**
     * Asserts act only with assertions enabled, so in normal runs a null argument is kept and
     * surfaces as a NullPointerException on the first get().
     */
    public PersonalModule_ProvidePersonalPresenterFactory(PersonalModule module, Provider<GetUserInfo> getUserInfoProvider, Provider<UploadPic> uploadPicProvider, Provider<CheckUserInfo> checkUserInfoProvider) {
        assert module != null;
        this.module = module;
        assert getUserInfoProvider != null;
        this.getUserInfoProvider = getUserInfoProvider;
        assert uploadPicProvider != null;
        this.uploadPicProvider = uploadPicProvider;
        assert checkUserInfoProvider != null;
        this.checkUserInfoProvider = checkUserInfoProvider;
    }

    @Override
    public PersonalPresenter get() {
        return Preconditions.checkNotNull(module.providePersonalPresenter(getUserInfoProvider.get(), uploadPicProvider.get(), checkUserInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PersonalPresenter> create(PersonalModule module, Provider<GetUserInfo> getUserInfoProvider, Provider<UploadPic> uploadPicProvider, Provider<CheckUserInfo> checkUserInfoProvider) {
        return new PersonalModule_ProvidePersonalPresenterFactory(module, getUserInfoProvider, uploadPicProvider, checkUserInfoProvider);
    }

}

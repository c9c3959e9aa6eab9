/*
 * Dagger members injector for PersonalActivity: it keeps a presenter provider and sets the
 * activity's presenter field from provider.get() at each injection.
 */
package com.dralaren.jay.views.activities.user;

import com.dralaren.jay.mvp.presenters.PersonalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The injector of {@link PersonalActivity}.
 */
public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PersonalPresenter> presenterProvider;

  public PersonalActivity_MembersInjector(Provider<PersonalPresenter> presenterProvider) {
    // Java assertions usually run disabled on Android, so this check may never fire.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PersonalPresenter> presenterProvider) {
    return new PersonalActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // A null activity fails with an explicit message instead of a bare field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /** Injects the presenter field from the given provider. */
  public static void injectPresenter(PersonalActivity instance,
      Provider<PersonalPresenter> presenterProvider) {
    // Static form of the same assignment, taking its provider per call instead of the stored one.
    instance.presenter = presenterProvider.get();
  }
}

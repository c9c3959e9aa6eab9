/*
 * Produces a MessagePresenter by calling MessageModule.provideMessagePresenter with a
 * GetUserMessage and a DeleteMessage taken from the stored providers. Despite the class name, the
 * module method it invokes is provideMessagePresenter and the type it returns is MessagePresenter.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.GetUserMessage;
import com.dralaren.jay.mvp.presenters.MessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideRecordPresenterFactory
    implements Factory<MessagePresenter> {
  private final MessageModule module;

  /**
   * Called first in get(); if it throws, the delete-message provider is never reached.
   */
  private final Provider<GetUserMessage> getUserMessageProvider;

  private final Provider<DeleteMessage> deleteMessageProvider;

  public MessageModule_ProvideRecordPresenterFactory(
      MessageModule module,
      Provider<GetUserMessage> getUserMessageProvider,
      Provider<DeleteMessage> deleteMessageProvider) {
    assert module != null;
    this.module = module;
    assert getUserMessageProvider != null;
    this.getUserMessageProvider = getUserMessageProvider;
    assert deleteMessageProvider != null;
    this.deleteMessageProvider = deleteMessageProvider;
  }

  @Override
  public MessagePresenter get() {
    // Argument order matches the module method, with get-user-message first and delete-message
    // second; both are fetched anew on each call.
    return Preconditions.checkNotNull(
        module.provideMessagePresenter(getUserMessageProvider.get(), deleteMessageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessagePresenter> create(
      MessageModule module,
      Provider<GetUserMessage> getUserMessageProvider,
      Provider<DeleteMessage> deleteMessageProvider) {
    return new MessageModule_ProvideRecordPresenterFactory(
        module, getUserMessageProvider, deleteMessageProvider);
  }
}

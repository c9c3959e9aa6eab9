/*
 * Creates MessagePresenter instances for dependency injection. get() takes a GetUserMessage and a
 * DeleteMessage from their providers, constructs the presenter and then runs the members injector
 * on it; the static create is the usual entry point.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.GetUserMessage;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenter_Factory
  implements Factory
{
  private final MembersInjector<MessagePresenter> membersInjector;
  private final Provider<DeleteMessage> deleteMessageProvider;
  private final Provider<GetUserMessage> getUserMessageProvider;

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersInjector, Provider<GetUserMessage> getUserMessageProvider, Provider<DeleteMessage> deleteMessageProvider)
  {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider fails
    // only at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert getUserMessageProvider != null;
    this.getUserMessageProvider = getUserMessageProvider;
    assert deleteMessageProvider != null;
    this.deleteMessageProvider = deleteMessageProvider;
  }

  public MessagePresenter createPresenter()
  {
    // Arguments follow MessagePresenter's constructor (GetUserMessage first), not the field order
    // above; each lookup goes back to its provider on every call.
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter(getUserMessageProvider.get(), deleteMessageProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersInjector, Provider<GetUserMessage> getUserMessageProvider, Provider<DeleteMessage> deleteMessageProvider)
  {
    return new MessagePresenter_Factory(membersInjector, getUserMessageProvider, deleteMessageProvider);
  }

}

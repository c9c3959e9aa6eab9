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

  public MessagePresenter_Factory(MembersInjector<MessagePresenter> membersinjector, Provider<GetUserMessage> provider, Provider<DeleteMessage> provider1)
  {
    assert membersinjector != null;
    membersInjector = membersinjector;
    assert provider != null;
    getUserMessageProvider = provider;
    assert provider1 != null;
    deleteMessageProvider = provider1;
  }

  public MessagePresenter createPresenter()
  {
    return MembersInjectors.injectMembers(membersInjector, new MessagePresenter(getUserMessageProvider.get(), deleteMessageProvider.get()));
  }

  @Override
  public Object get()
  {
    return createPresenter();
  }

  public static Factory<MessagePresenter> create(MembersInjector<MessagePresenter> membersinjector, Provider<GetUserMessage> provider, Provider<DeleteMessage> provider1)
  {
    return new MessagePresenter_Factory(membersinjector, provider, provider1);
  }

}

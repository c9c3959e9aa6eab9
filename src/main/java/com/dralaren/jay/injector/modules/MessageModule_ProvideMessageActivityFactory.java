/*
 * Exposes the activity held by MessageModule as an injectable binding; get() takes no inputs, asks
 * the module each time and rejects a null result with the message below.
 */
package com.dralaren.jay.injector.modules;

import com.dralaren.jay.views.activities.user.MessageActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageModule_ProvideMessageActivityFactory implements Factory<MessageActivity> {
  private final MessageModule module;

  public MessageModule_ProvideMessageActivityFactory(MessageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageActivity get() {
    return Preconditions.checkNotNull(
        module.provideMessageActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor; it adds no checks beyond the constructor's assert.
   */
  public static Factory<MessageActivity> create(MessageModule module) {
    return new MessageModule_ProvideMessageActivityFactory(module);
  }
}

/*
 * Builds the object graph for the message screen. Repository and scheduler lookups come from an
 * AppComponent, and MessageModule uses them to create two use cases, GetUserMessage and
 * DeleteMessage, which it then combines into a MessagePresenter. All three are wrapped in
 * DoubleCheck, so each is created once on first request and shared for the life of the component.
 * A component is obtained through builder(), with both MessageModule and AppComponent set before
 * build(); injectMessageActivity and getMessagePresenter then work with the same presenter.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.DeleteMessage;
import com.dralaren.jay.GetUserMessage;
import com.dralaren.jay.injector.modules.MessageModule;
import com.dralaren.jay.injector.modules.MessageModule_ProvideDeleteMessageFactory;
import com.dralaren.jay.injector.modules.MessageModule_ProvideGetUserMessageFactory;
import com.dralaren.jay.injector.modules.MessageModule_ProvideRecordPresenterFactory;
import com.dralaren.jay.mvp.presenters.MessagePresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.user.MessageActivity;
import com.dralaren.jay.views.activities.user.MessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  private Provider<GetUserMessage> getUserMessageProvider;

  private Provider<DeleteMessage> deleteMessageProvider;

  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing module or
   * AppComponent; the assert is checked only with assertions enabled.
   */
  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These lookups do not cache: every get() calls the AppComponent again, and a null answer
    // throws NullPointerException with the given message.
    this.repositoryProvider =
        new Factory<Repository>() {
          // Read from the builder while initialize runs, so later builder changes do not reach
          // this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Repository get() {
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Supplies the UI-thread scheduler, which both use-case factories below take second, after the
    // repository and before the executor scheduler.
    this.uiThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getUiThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.executorThreadProvider =
        new Factory<Scheduler>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Scheduler get() {
            return Preconditions.checkNotNull(
                appComponent.getExecutorThreadScheduler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both use-case providers must be created after the three lookups they receive, otherwise null
    // references would be passed in.
    this.getUserMessageProvider =
        DoubleCheck.provider(
            MessageModule_ProvideGetUserMessageFactory.create(
                builder.messageModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.deleteMessageProvider =
        DoubleCheck.provider(
            MessageModule_ProvideDeleteMessageFactory.create(
                builder.messageModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // Receives both cached use cases, so the presenter keeps the same GetUserMessage and
    // DeleteMessage for as long as this component lives.
    this.messagePresenterProvider =
        DoubleCheck.provider(
            MessageModule_ProvideRecordPresenterFactory.create(
                builder.messageModule, getUserMessageProvider, deleteMessageProvider));

    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  /**
   * Only fills the activity's members from messagePresenterProvider; unlike the other components
   * it returns nothing.
   */
  @Override
  public void injectMessageActivity(MessageActivity messageActivity) {
    messageActivityMembersInjector.injectMembers(messageActivity);
  }

  @Override
  public MessagePresenter getMessagePresenter() {
    // Hands back the cached presenter, the same instance placed into the activity.
    return messagePresenterProvider.get();
  }

  public static final class Builder {
    private MessageModule messageModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Both values are mandatory; each missing one throws IllegalStateException with its class
     * name, and MessageModule is checked first.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // A null argument throws here through Preconditions.checkNotNull rather than being stored.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the concert screens' object graph and injects it into ConcertDetailActivity and
 * SongIntroduceFragment. The Repository and both Schedulers come from the AppComponent given to
 * the Builder, through three small Factory classes that ask it again on each get(). ConcertDetail,
 * ConcertDetailsPresenter and GetSongInfo are wrapped in DoubleCheck, so each is built at most
 * once per component instance. SongPresenter is not wrapped, so every request goes back to its
 * factory. ConcertBuyTicketFragment and SingerIntroduceFragment get no members injected.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.concert.ConcertDetail;
import com.dralaren.jay.concert.GetSongInfo;
import com.dralaren.jay.injector.modules.ConcertDetailModule;
import com.dralaren.jay.injector.modules.ConcertDetailModule_ProvideConcertDetailsPresenterFactory;
import com.dralaren.jay.injector.modules.ConcertDetailModule_ProvideProjectIntroduceFactory;
import com.dralaren.jay.injector.modules.ConcertSingerModule;
import com.dralaren.jay.injector.modules.ConcertSongModule;
import com.dralaren.jay.injector.modules.ConcertSongModule_ProvideGetSongInfoFactory;
import com.dralaren.jay.mvp.presenters.concert.ConcertDetailsPresenter;
import com.dralaren.jay.mvp.presenters.concert.SongPresenter;
import com.dralaren.jay.mvp.presenters.concert.SongPresenter_Factory;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.concert.ConcertBuyTicketFragment;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity;
import com.dralaren.jay.views.activities.concert.ConcertDetailActivity_MembersInjector;
import com.dralaren.jay.views.activities.concert.SingerIntroduceFragment;
import com.dralaren.jay.views.activities.concert.SongIntroduceFragment;
import com.dralaren.jay.views.activities.concert.SongIntroduceFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerConcertComponent implements ConcertComponent {
  /**
   * Every provider and injector field is assigned only in initialize, which the constructor calls
   * once, so each component instance keeps one fixed graph.
   */
  private Provider<Repository> repositoryProvider;

  private Provider<Scheduler> uiThreadProvider;

  private Provider<Scheduler> executorThreadProvider;

  /**
   * DoubleCheck runs the module's provide method on the first get() and returns that same
   * ConcertDetail on later calls, including the calls made by concertDetailsPresenterProvider.
   */
  private Provider<ConcertDetail> concertDetailProvider;

  private Provider<ConcertDetailsPresenter> concertDetailsPresenterProvider;

  private MembersInjector<ConcertDetailActivity> concertDetailActivityInjector;

  private Provider<GetSongInfo> getSongInfoProvider;

  /**
   * Not wrapped in DoubleCheck, so each SongIntroduceFragment injection asks SongPresenter_Factory
   * again; only the GetSongInfo behind it is shared.
   */
  private Provider<SongPresenter> songPresenterProvider;

  private MembersInjector<SongIntroduceFragment> songIntroduceFragmentInjector;

  /**
   * Private so instances come only from Builder.build(), which has already checked appComponent
   * and filled in the default modules.
   */
  private DaggerConcertComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the graph leaf-first: the AppComponent-backed providers, then the module factories that
   * take them, then the members injectors. Each create call receives the field's current value, so
   * moving a line above the field it reads would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryProvider = new RepositoryProvider(this, builder);

    this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);

    this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

    this.concertDetailProvider =
        DoubleCheck.provider(
            ConcertDetailModule_ProvideProjectIntroduceFactory.create(
                builder.concertDetailModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    this.concertDetailsPresenterProvider =
        DoubleCheck.provider(
            ConcertDetailModule_ProvideConcertDetailsPresenterFactory.create(
                builder.concertDetailModule, concertDetailProvider));

    this.concertDetailActivityInjector =
        ConcertDetailActivity_MembersInjector.create(concertDetailsPresenterProvider);

    // Uses the same three upstream providers as concertDetailProvider. Because of DoubleCheck,
    // AppComponent is asked for the repository and schedulers only when GetSongInfo is first
    // built.
    this.getSongInfoProvider =
        DoubleCheck.provider(
            ConcertSongModule_ProvideGetSongInfoFactory.create(
                builder.concertSongModule,
                repositoryProvider,
                uiThreadProvider,
                executorThreadProvider));

    // The no-op members injector means SongPresenter receives nothing beyond its constructor
    // argument from getSongInfoProvider.
    this.songPresenterProvider =
        SongPresenter_Factory.create(MembersInjectors.<SongPresenter>noOp(), getSongInfoProvider);

    this.songIntroduceFragmentInjector =
        SongIntroduceFragment_MembersInjector.create(songPresenterProvider);
  }

  /**
   * Fills the activity's injected members from the cached presenter provider and returns the same
   * activity instance so the call can be chained.
   */
  @Override
  public ConcertDetailActivity injectConcertDetailActivity(ConcertDetailActivity activity) {
    concertDetailActivityInjector.injectMembers(activity);
    return activity;
  }

  /**
   * The no-op injector leaves the fragment unchanged while still implementing ConcertComponent's
   * method.
   */
  @Override
  public void injectConcertBuyTicketFragment(ConcertBuyTicketFragment fragment) {
    MembersInjectors.<ConcertBuyTicketFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void injectSingerIntroduceFragment(SingerIntroduceFragment fragment) {
    MembersInjectors.<SingerIntroduceFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void injectSongIntroduceFragment(SongIntroduceFragment fragment) {
    songIntroduceFragmentInjector.injectMembers(fragment);
  }

  /**
   * Collects the modules and the parent AppComponent. Each setter rejects null through
   * checkNotNull and returns this for chaining.
   */
  public static final class Builder {
    private ConcertDetailModule concertDetailModule;

    private ConcertSongModule concertSongModule;

    /**
     * Package-visible so the nested provider classes can copy it in their constructors. build()
     * guarantees it is non-null by then.
     */
    AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(app).build() creates a fresh ConcertDetailModule and a fresh
     * ConcertSongModule. builder().build() with no AppComponent throws IllegalStateException
     * carrying AppComponent's canonical name plus " must be set".
     */
    public ConcertComponent build() {
      if (concertDetailModule == null) {
        this.concertDetailModule = new ConcertDetailModule();
      }
      if (concertSongModule == null) {
        this.concertSongModule = new ConcertSongModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConcertComponent(this);
    }

    public Builder concertDetailModule(ConcertDetailModule concertDetailModule) {
      this.concertDetailModule = Preconditions.checkNotNull(concertDetailModule);
      return this;
    }

    /**
     * Only null-checks the argument. The module is not stored, so nothing it supplies reaches this
     * component.
     */
    @Deprecated
    public Builder concertSingerModule(ConcertSingerModule concertSingerModule) {
      Preconditions.checkNotNull(concertSingerModule);
      return this;
    }

    public Builder concertSongModule(ConcertSongModule concertSongModule) {
      this.concertSongModule = Preconditions.checkNotNull(concertSongModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.getRepository() into a Provider for the module factories. It copies
   * builder.appComponent at construction, so a later call to the builder's setter does not
   * redirect a component that is already built.
   */
  private static final class RepositoryProvider implements Factory {
    final DaggerConcertComponent component;

    RepositoryProvider(DaggerConcertComponent component, DaggerConcertComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideRepository();
    }

    /**
     * Has no cache of its own. A null repository from AppComponent throws NullPointerException
     * with this message instead of reaching a factory.
     */
    public Repository provideRepository() {
      return Preconditions.checkNotNull(
          appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
    }

    final DaggerConcertComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the UI-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class UiThreadSchedulerProvider implements Factory {
    final DaggerConcertComponent component;

    /**
     * Reads builder.appComponent right away, so it must already be set; build() checks this before
     * the component constructor runs.
     */
    UiThreadSchedulerProvider(DaggerConcertComponent component, DaggerConcertComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideUiThreadScheduler();
    }

    /**
     * A null scheduler from AppComponent fails here with NullPointerException.
     */
    public Scheduler provideUiThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getUiThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerConcertComponent.Builder builder;

    private final AppComponent appComponent;
  }

  /**
   * Scheduler handed to the factories as the executor-thread scheduler. It caches nothing, so every get()
   * asks AppComponent again.
   */
  private static final class ExecutorThreadSchedulerProvider implements Factory {
    final DaggerConcertComponent component;

    ExecutorThreadSchedulerProvider(DaggerConcertComponent component, DaggerConcertComponent.Builder builder) {
      this.component = component;
      this.builder = builder;
      appComponent = builder.appComponent;
    }

    @Override
    public Object get() {
      return provideExecutorThreadScheduler();
    }

    /**
     * Same null check as the UI scheduler: a null result throws rather than reaching GetSongInfo
     * or ConcertDetail.
     */
    public Scheduler provideExecutorThreadScheduler() {
      return Preconditions.checkNotNull(
          appComponent.getExecutorThreadScheduler(),
          "Cannot return null from a non-@Nullable component method");
    }

    final DaggerConcertComponent.Builder builder;

    private final AppComponent appComponent;
  }
}

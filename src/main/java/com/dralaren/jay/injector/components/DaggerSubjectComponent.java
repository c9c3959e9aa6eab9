/*
 * Builds the object graph for the fan-test screen. Builder.build() demands both a SubjectModule
 * and an AppComponent. initialize forwards the repository and the two schedulers from the
 * AppComponent into two memoized use cases, GetRealFansSubjects and CheckSubjectsResult, and feeds
 * both into one memoized TestPresenter. injectRealFansTestActivity passes the activity to a
 * members injector built over that presenter provider, which getTestPresenter also reads, so
 * objects are created on first demand and then reused for the component's lifetime.
 */
package com.dralaren.jay.injector.components;

import com.dralaren.jay.CheckSubjectsResult;
import com.dralaren.jay.GetRealFansSubjects;
import com.dralaren.jay.injector.modules.SubjectModule;
import com.dralaren.jay.injector.modules.SubjectModule_ProvideCheckSubjectsResultFactory;
import com.dralaren.jay.injector.modules.SubjectModule_ProvideGetRealFansSubjectsFactory;
import com.dralaren.jay.injector.modules.SubjectModule_ProvideTestPresenterFactory;
import com.dralaren.jay.mvp.presenters.TestPresenter;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity;
import com.dralaren.jay.views.activities.fans.RealFansTestActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaggerSubjectComponent implements SubjectComponent {
    private Provider<Repository> repositoryProvider;
    /**
     * The two Scheduler providers share a type; the factory calls distinguish them only by
     * argument position.
     */
    private Provider<Scheduler> uiThreadProvider;
    private Provider<Scheduler> executorThreadProvider;
    /**
     * Both use-case providers are DoubleCheck-wrapped, giving at most one instance of each per
     * component.
     */
    private Provider<GetRealFansSubjects> getRealFansSubjectsProvider;
    private Provider<CheckSubjectsResult> checkSubjectsResultProvider;
    /**
     * Memoized too, so the activity injector and getTestPresenter draw on one cached presenter
     * provider.
     */
    private Provider<TestPresenter> testPresenterProvider;
    private MembersInjector<RealFansTestActivity> realFansTestActivityMembersInjector;

    /**
     * Called only from Builder.build after its checks. Wiring happens once here, while object
     * creation waits for the first get().
     */
    private DaggerSubjectComponent(Builder builder) {
        assert builder != null;
        initialize( builder );
    }
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider field must be assigned before it is handed to a create call below; the call
     * captures the field's current value, so reordering would pass null.
     */
    private void initialize(final Builder builder){
        this.repositoryProvider = new RepositoryProvider(this, builder);
        this.uiThreadProvider = new UiThreadSchedulerProvider(this, builder);
        this.executorThreadProvider = new ExecutorThreadSchedulerProvider(this, builder);

        this.getRealFansSubjectsProvider = DoubleCheck.provider(SubjectModule_ProvideGetRealFansSubjectsFactory.create(builder.subjectModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // Both use cases share the same repository and scheduler providers, UI thread
        // before executor thread.
        this.checkSubjectsResultProvider = DoubleCheck.provider(SubjectModule_ProvideCheckSubjectsResultFactory.create(builder.subjectModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // Argument order follows the module factory: subjects provider first, then result checker,
        // both memoized so the presenter shares their single instances.
        this.testPresenterProvider = DoubleCheck.provider(SubjectModule_ProvideTestPresenterFactory.create(builder.subjectModule, getRealFansSubjectsProvider, checkSubjectsResultProvider));
        // Wired last because it needs the finished presenter provider.
        this.realFansTestActivityMembersInjector = RealFansTestActivity_MembersInjector.create(testPresenterProvider);
    }

    /**
     * Injects the activity's members and returns the same activity instance.
     */
    @Override
    public RealFansTestActivity injectRealFansTestActivity(RealFansTestActivity realFansTestActivity) {
        realFansTestActivityMembersInjector.injectMembers(realFansTestActivity);
        return realFansTestActivity;
    }

    /**
     * The first call creates both use cases and the presenter; later calls return the cached
     * presenter.
     */
    @Override
    public TestPresenter getTestPresenter() {
        return testPresenterProvider.get();
    }


    /**
     * Both inputs are mandatory. The setters throw NullPointerException on null, and build()
     * throws IllegalStateException naming the first unset input, module before AppComponent.
     */
    public static final class Builder{
        private SubjectModule subjectModule;
        AppComponent appComponent;
        private Builder(){

        }

        /**
         * Each call yields a separate component, and caching never spans components.
         */
        public SubjectComponent build(){
            if ( this.subjectModule == null ){
                throw new IllegalStateException(SubjectModule.class.getCanonicalName() + " must be set");
            }
            if ( this.appComponent == null ){
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubjectComponent( this );
        }

        public Builder subjectModule(SubjectModule subjectModule) {
            this.subjectModule = Preconditions.checkNotNull(subjectModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Copies appComponent from the builder during construction, after build() has ensured it is
     * set.
     */
    private static final class RepositoryProvider implements Factory<Repository> {
        private final AppComponent appComponent;

        final DaggerSubjectComponent component;

        final DaggerSubjectComponent.Builder builder;

        RepositoryProvider(DaggerSubjectComponent component, DaggerSubjectComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Repository get() {
            return this.getRepository();
        }

        /**
         * Not cached: each call asks the AppComponent anew, and a null repository throws
         * NullPointerException with this message.
         */
        public Repository getRepository() {
            return Preconditions.checkNotNull(this.appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class UiThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerSubjectComponent component;

        final DaggerSubjectComponent.Builder builder;

        UiThreadSchedulerProvider(DaggerSubjectComponent component, DaggerSubjectComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getUiThreadScheduler();
        }

        /**
         * Forwards on each call and rejects a null scheduler.
         */
        public Scheduler getUiThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getUiThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class ExecutorThreadSchedulerProvider implements Factory<Scheduler> {
        private final AppComponent appComponent;

        final DaggerSubjectComponent component;

        final DaggerSubjectComponent.Builder builder;

        ExecutorThreadSchedulerProvider(DaggerSubjectComponent component, DaggerSubjectComponent.Builder builder) {
            this.component = component;
            this.builder = builder;
            this.appComponent = this.builder.appComponent;
        }

        @Override
        public Scheduler get() {
            return this.getExecutorThreadScheduler();
        }

        /**
         * Same forwarding and null check, for the executor-thread scheduler.
         */
        public Scheduler getExecutorThreadScheduler() {
            return Preconditions.checkNotNull(this.appComponent.getExecutorThreadScheduler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}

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
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Wires the fans test screen. The app component supplies the repository and schedulers, and
 * SubjectModule builds the subject-loading and result-checking use cases plus the presenter that
 * uses both.
 */
public final class DaggerSubjectComponent implements SubjectComponent {
    private Provider<Repository> repositoryProvider;
    private Provider<Scheduler> uiThreadProvider;
    private Provider<Scheduler> executorThreadProvider;
    private Provider<GetRealFansSubjects> getRealFansSubjectsProvider;
    private Provider<CheckSubjectsResult> checkSubjectsResultProvider;
    private Provider<TestPresenter> testPresenterProvider;
    private MembersInjector<RealFansTestActivity> realFansTestActivityMembersInjector;

    private DaggerSubjectComponent(Builder builder) {
        // This check only runs with assertions enabled. build() is the only caller and always
        // passes itself.
        assert builder != null;
        initialize( builder );
    }
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the three app-level providers come first, then the use cases, then the
     * presenter, because every factory keeps the references it is handed.
     */
    private void initialize(final Builder builder){
        this.repositoryProvider = new DaggerSubjectComponent$1(this, builder);
        this.uiThreadProvider = new DaggerSubjectComponent$2(this, builder);
        this.executorThreadProvider = new DaggerSubjectComponent$3(this, builder);

        this.getRealFansSubjectsProvider = DoubleCheck.provider(SubjectModule_ProvideGetRealFansSubjectsFactory.create(builder.subjectModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        // Both use cases share the same repository and scheduler providers, UI thread
        // before executor thread.
        this.checkSubjectsResultProvider = DoubleCheck.provider(SubjectModule_ProvideCheckSubjectsResultFactory.create(builder.subjectModule, repositoryProvider, uiThreadProvider, executorThreadProvider));
        this.testPresenterProvider = DoubleCheck.provider(SubjectModule_ProvideTestPresenterFactory.create(builder.subjectModule, getRealFansSubjectsProvider, checkSubjectsResultProvider));
        // Created last because it depends on the presenter provider.
        this.realFansTestActivityMembersInjector = RealFansTestActivity_MembersInjector.create(testPresenterProvider);
    }

    @Override
    public RealFansTestActivity injectRealFansTestActivity(RealFansTestActivity realFansTestActivity) {
        // The passed activity is filled in and returned as the same object.
        realFansTestActivityMembersInjector.injectMembers(realFansTestActivity);
        return realFansTestActivity;
    }

    @Override
    public TestPresenter getTestPresenter() {
        return testPresenterProvider.get();
    }


    public static final class Builder{
        private SubjectModule subjectModule;
        AppComponent appComponent;
        private Builder(){

        }

        /**
         * Both the module and the app component are required, and a missing one throws
         * IllegalStateException naming its class. Each call returns a new component.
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

        /**
         * Null is rejected with NullPointerException immediately, so build() only fails when a
         * setter was never called.
         */
        public Builder subjectModule(SubjectModule subjectModule) {
            this.subjectModule = Preconditions.checkNotNull(subjectModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}

/*
 * Requests version information from the repository's checkUpdate and returns it as a VersionInfo
 * observable. No parameters are stored, so one instance can build observables repeatedly with
 * nothing to set first.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.VersionInfo;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

//系统检查更新
public class CheckVersion extends UseCase<VersionInfo> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    /**
     * The injector supplies the repository and the two schedulers named ui_thread and
     * executor_thread.
     */
    @Inject public CheckVersion(Repository repository, @Named("ui_thread") Scheduler uiScheduler, @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    @Override public Observable<VersionInfo> createObservable() {
        // The ui scheduler goes to observeOn and the executor scheduler to subscribeOn.
        return repository.checkUpdate()
                .observeOn(uiScheduler)
                .subscribeOn(executorScheduler);
    }
}

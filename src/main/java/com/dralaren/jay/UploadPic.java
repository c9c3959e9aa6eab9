/*
 * Uploads one picture file through the repository and emits the upload result. setPicFile stores
 * the file, and createObservable hands that reference over when execute runs; if no file was set,
 * null is passed through.
 */
package com.dralaren.jay;

import com.dralaren.jay.entities.Upload;
import com.dralaren.jay.repository.Repository;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UploadPic extends UseCase<Upload> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private File picFile;

    @Inject
    public UploadPic(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    public void setPicFile(File picFile) {
        this.picFile = picFile;
    }

    @Override
    public Observable<Upload> createObservable() {
        // The upload is subscribed on the executor scheduler and its result is observed on the UI
        // scheduler.
        return repository.uploadPic(picFile)
                .observeOn(uiScheduler).subscribeOn(executorScheduler);
    }
}

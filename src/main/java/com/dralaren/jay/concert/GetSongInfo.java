/*
 * Holds a song query made of an id, a title, an artist name, a page index and a page size, all as
 * strings and filled in by one call to setSongQuery. Each call overwrites all five fields, null
 * values included, so changing one field means passing every other value again.
 */
package com.dralaren.jay.concert;

import com.dralaren.jay.UseCase;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.repository.Repository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetSongInfo extends UseCase<JsonEntity> {

    private final Repository repository;
    private final Scheduler uiScheduler;
    private final Scheduler executorScheduler;

    private String songId;
    private String songTitle;
    private String artistName;
    private String pageIndex;
    private String pageSize;

    @Inject
    public GetSongInfo(Repository repository, @Named("ui_thread") Scheduler uiScheduler,
                         @Named("executor_thread") Scheduler executorScheduler) {
        this.repository = repository;
        this.uiScheduler = uiScheduler;
        this.executorScheduler = executorScheduler;
    }

    /**
     * Argument order matters here: the title comes before the artist and the index before the
     * size. Both pairs are strings, so the compiler cannot catch them swapped.
     */
    public void setSongQuery(String songId, String songTitle, String artistName,
                                  String pageIndex, String pageSize) {
        this.songId = songId;
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }


    @Override
    public Observable<JsonEntity> createObservable() {
        return null;
    }
}

/*
 * Receives a loaded Concert, or the error raised while loading it.
 */
package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.Concert;

public interface ConcertDetailsView extends BaseView {

    void showConcert(Concert concert);

    void showError(Throwable e);
}

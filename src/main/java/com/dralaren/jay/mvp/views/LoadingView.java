package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.VersionInfo;

/**
 * Besides callbacks, the view supplies needsUpdate() and getVersionName() for the caller to read
 * back.
 */
public interface LoadingView extends BaseView {

    void showProgress();

    void showVersion(VersionInfo info, boolean hasNew);

    void showError(Throwable e);

    boolean needsUpdate();

    String getVersionName();

    void finishLoading();

}

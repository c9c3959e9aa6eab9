package com.dralaren.jay.mvp.views;

import com.dralaren.jay.entities.VersionInfo;

/**
 * Besides callbacks, the view supplies needsLeadPage() and getVersionName() for the caller to read
 * back.
 */
public interface LoadingView extends BaseView {

    void openLeadPage();

    void showVersion(VersionInfo info, boolean forced);

    void showError(Throwable e);

    boolean needsLeadPage();

    String getVersionName();

    void finishLoading();

}

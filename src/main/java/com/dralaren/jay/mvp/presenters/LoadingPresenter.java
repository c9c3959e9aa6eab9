/*
 * Runs the startup version check and decides where the loading screen goes next. The CheckVersion
 * use case runs through the shared executor. On a result, it stores a share URL if one is present,
 * then either asks the view to show an update prompt or, when no update applies, opens the lead
 * page or finishes loading.
 */
package com.dralaren.jay.mvp.presenters;

import android.text.TextUtils;
import android.util.Log;

import com.dralaren.jay.CheckVersion;
import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.VersionInfo;
import com.dralaren.jay.mvp.views.LoadingView;
import com.dralaren.jay.utils.VersionUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import net.nashlegend.anypref.AnyPref;

import javax.inject.Inject;

public class LoadingPresenter extends BasePresenter<LoadingView> {
    private final CheckVersion checkVersionUseCase;

    @Inject
    public LoadingPresenter(CheckVersion checkVersionUseCase) {
        this.checkVersionUseCase = checkVersionUseCase;
    }

    public void checkVersion() {
        ensureExecutor();
        Log.d("LoadingPresenter", "mExecutor:" + executor);
        executor.execute(
                checkVersionUseCase,
                new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onVersionChecked((VersionInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError(e);
                    }

                    public void onVersionChecked(VersionInfo versionInfo) {
                        // A null VersionInfo skips both the share URL and the update check and
                        // falls through to the lead-page decision.
                        if (versionInfo != null) {
                            if (!TextUtils.isEmpty(versionInfo.getShareUrl())) {
                                AnyPref.getDefaultPrefs().putString(Constants.SHARE_URL_KEY, versionInfo.getShareUrl());
                            }
                            String currentVersion = view.getVersionName();
                            String maxVersion = versionInfo.getMaxVersion();
                            String minVersion = versionInfo.getMinVersion();
                            // An update is offered only when a download URL exists and
                            // compareVersion ranks the maximum version above the installed one.
                            // Without a download URL, no prompt appears, whatever the versions.
                            boolean needUpdate =
                                    !TextUtils.isEmpty(versionInfo.getDownUrl())
                                            && VersionUtils.compareVersion(maxVersion, currentVersion)
                                            > 0;
                            if (needUpdate) {
                                // A positive comparison of the minimum version against the
                                // installed one becomes the second argument of showVersion. The
                                // early return keeps the lead page from opening behind the prompt.
                                int compare =
                                        VersionUtils.compareVersion(minVersion, currentVersion);
                                view.showVersion(versionInfo, compare > 0);
                                return;
                            }
                        }
                        if (view.needsLeadPage()) {
                            view.openLeadPage();
                        } else {
                            view.finishLoading();
                        }
                    }
                }).showDialogFinishOnCancel("正在检查版本");
    }
}

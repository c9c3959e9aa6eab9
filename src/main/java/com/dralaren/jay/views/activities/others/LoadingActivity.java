/*
 * Startup screen that gets storage permission, makes sure the bundled database sits at the app's
 * database path at the expected version, waits a second, and then asks the presenter to check for
 * an app update. Control runs from initData to requestStoragePermission, through the permission
 * answer, to startDelayedLoad and then presenter.checkVersion. The activity passes itself to the
 * presenter as its LoadingView, so the presenter can report back through showVersion, showError
 * and the two navigation methods. Database state is kept in default preferences under the
 * saved-flag and version keys, and the lead-page flag picks the next screen. onDestroy cancels the
 * presenter and the pending load.
 */
package com.dralaren.jay.views.activities.others;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.VersionInfo;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerLoadingComponent;
import com.dralaren.jay.injector.modules.LoadingModule;
import com.dralaren.jay.mvp.presenters.LoadingPresenter;
import com.dralaren.jay.mvp.views.LoadingView;
import com.dralaren.jay.services.VersionUpdateService;
import com.dralaren.jay.utils.AppUtils;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.FileUtils;
import com.dralaren.jay.utils.SubscriptionUtils;
import com.dralaren.jay.views.activities.BaseActivity;
import com.dralaren.jay.views.activities.home.HomeActivity;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.nashlegend.anypref.AnyPref;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 启动页
 */
public class LoadingActivity extends BaseActivity implements LoadingView {

    /**
     * Request code for the startup storage request; a grant, or choosing to go on without it, both
     * lead to startDelayedLoad.
     */
    private static final int REQUEST_CODE_STORAGE = 0x64;
    /**
     * Request code for the storage request made from showVersion; a grant reruns the version
     * check, and a denial ends in an alert that closes the activity.
     */
    private static final int REQUEST_CODE_EXIT = 0x65;

    /**
     * Filled by the Dagger component built in injectComponent; initData attaches this activity to
     * it before any path can reach checkVersion.
     */
    @Inject
    LoadingPresenter presenter;

    /**
     * Holds the delayed database load started by startDelayedLoad, so onDestroy can unsubscribe
     * it; it stays null if that method never ran.
     */
    private Subscription subscription = null;

    public static Intent newIntent(Context context) {
        return new Intent(context, LoadingActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app-wide one with a fresh LoadingModule,
        // and injects the presenter field.
        DaggerLoadingComponent.builder().appComponent(appComponent).loadingModule(new LoadingModule()).build().injectLoadingActivity(this);

    }

    @Override
    public void initData() {
        presenter.attachActivity(this, this);
        // Every startup path leaves from here: the granted, the pre-6.0 and the go-on-anyway
        // branches all end in startDelayedLoad.
        requestStoragePermission();
    }

    /**
     * Below Android 6.0 permissions are granted at install, so loading starts at once. From 6.0 on
     * it asks only when write-external-storage is missing, and the answer arrives in
     * onRequestPermissionsResult under REQUEST_CODE_STORAGE. The grant-again button in that
     * callback calls this method again, so the user can repeat the request as often as they
     * choose.
     */
    final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
            } else {
                startDelayedLoad();
            }
        } else {
            startDelayedLoad();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_STORAGE) {
            // An empty grantResults, as from an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startDelayedLoad();
            } else {
                // On denial the user chooses between asking again and going on without the
                // permission; going on still loads the database and checks the version.
                DialogUtils.createConfirmDialog(context, "您未授予权限,可能导致有些功能无法使用,是否授权?", "再次授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestStoragePermission();
                    }
                }, "下次再说", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startDelayedLoad();
                    }
                }).show();
            }
        } else if (requestCode == REQUEST_CODE_EXIT) {
            // This answer belongs to the request made in showVersion. A grant reruns checkVersion
            // rather than reopening the dialog directly, and a denial leaves only a button that
            // closes the activity.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.checkVersion();
            } else {
                DialogUtils.createAlertDialog(context, "您未授予权限,程序将退出!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * 准备数据库文件,延迟后检查版本
     */
    final void startDelayedLoad() {
        // The load's work runs when subscribe is called, and with no subscribeOn that happens on
        // the calling thread. delay then holds the result for 1000 ms, and observeOn delivers it
        // to the main thread for the callbacks.
        subscription = Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                prepareDatabase((Subscriber<? super Boolean>) o);
            }

            // The database file is kept only when it exists, the saved flag is true and the stored
            // version equals DB_VERSION. In any other case the first loop pass clears the flags
            // and deletes the file, and the next pass finds it missing and copies the raw
            // resource. For example, a file left by an older build with version "2" stored is
            // deleted and recopied, and the prefs then hold true and DB_VERSION. Both flags are
            // read once before the loop, so after a deletion only the missing file decides the
            // next pass.
            public void prepareDatabase(Subscriber<? super Boolean> subscriber) {
                // The name carries the bundled database version, e.g. "jayHome_3.db". The same "3"
                // (Constants.DB_VERSION) is stored in database_version and compared below.
                String databaseFileName = String.format(Constants.DB_HOME_FORMAT, Constants.DB_VERSION);
                File databaseFile = getDatabasePath(databaseFileName);
                // The defaults false and "0" make a file that has no recorded state count as
                // stale, so it is deleted and recopied.
                boolean succeeded = AnyPref.getDefaultPrefs().getBoolean(Constants.DATABASE_SAVED_KEY, false);
                String dbVersion = AnyPref.getDefaultPrefs().getString(Constants.DATABASE_VERSION_KEY, "0");
                // The parent directory must exist before copyToFile writes the new file into it.
                if (!databaseFile.getParentFile().exists()) {
                    FileUtils.createDirs(databaseFile.getParentFile().getPath());
                }
                // 数据库不存在时从资源复制;版本不符时删除后重新复制
                while (true) {
                    if (!databaseFile.exists()) {
                        try {
                            FileUtils.copyToFile(databaseFile, getResources().openRawResource(R.raw.database));
                            // The flags are written only after the copy returns, so an interrupted
                            // copy leaves the saved flag unset.
                            AnyPref.getDefaultPrefs().putBoolean(Constants.DATABASE_SAVED_KEY, true);
                            AnyPref.getDefaultPrefs().putString(Constants.DATABASE_VERSION_KEY, Constants.DB_VERSION);
                        } catch (Exception e) {
                            // A failed copy ends the stream with an error; its handler below still
                            // goes on to checkVersion, and the copy is tried again next launch.
                            subscriber.onError(e);
                            return;
                        }
                        break;
                    } else if (succeeded && Constants.DB_VERSION.equals(dbVersion)) {
                        break;
                    }

                    // The flags are cleared before the delete, so if the delete or the next copy
                    // fails, the next launch still sees the file as unsaved.
                    AnyPref.getDefaultPrefs().putBoolean(Constants.DATABASE_SAVED_KEY, false);
                    AnyPref.getDefaultPrefs().putString(Constants.DATABASE_VERSION_KEY, "");
                    FileUtils.deleteFile(databaseFile);
                }

                // The emitted value is always true, and the receiver does not read it.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).delay(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                onDatabaseReady((Boolean) o);
            }

            // The value is ignored: both this path and the error handler below go on to
            // checkVersion, so a database problem never stops the update check.
            public void onDatabaseReady(Boolean success) {
                presenter.checkVersion();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                e.printStackTrace();
                presenter.checkVersion();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void openLeadPage() {
        // This opens the lead page with no transition and closes this screen. needsLeadPage decides
        // between this and finishLoading.
        startActivity(LeadPageActivity.createIntent(context));
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps the delayed callback from calling checkVersion after this activity
        // is destroyed.
        if (presenter != null) {
            presenter.cancel();
        }
        SubscriptionUtils.unsubscribe(subscription);
        super.onDestroy();
    }

    @Override
    public void finishLoading() {
        // finish removes this screen, so Back from home does not return to the loading screen.
        startActivity(HomeActivity.createIntent(context));
        finish();
    }

    /**
     * On Android 6.0 and up the version dialog is shown only once write-external-storage is held.
     * If it is missing, the request is made under REQUEST_CODE_EXIT and this call returns; a grant
     * then leads back here through a fresh checkVersion.
     */
    @Override
    public void showVersion(final VersionInfo info, final boolean forced) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_EXIT);
                return;
            }
        }

        // An optional update offers two buttons. The update button starts the download service,
        // and after either button the app moves on to the lead page or home.
        if (!forced) {
            DialogUtils.createTitledConfirmDialog(context, getString(R.string.version_update), getString(R.string.msg_version_update, info.getMaxVersion(), info.getDescription()),
                    getString(R.string.action_update_version_positive), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "正在更新,可在状态栏中查看更新进度", Toast.LENGTH_SHORT).show();
                            startService(VersionUpdateService.createIntent(context, info.getDownUrl(), info.getMaxVersion()));
                            if (needsLeadPage()) {
                                openLeadPage();
                            } else {
                                finishLoading();
                            }
                        }
                    },
                    getString(R.string.action_update_version_negative), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (needsLeadPage()) {
                                openLeadPage();
                            } else {
                                finishLoading();
                            }
                        }
                    }).show();
        } else {
            // A forced update shows only the update button. It starts the download but never
            // leaves this screen, so the app cannot be entered past this dialog.
            DialogUtils.createTitledAlertDialog(context, getString(R.string.version_update), getString(R.string.msg_version_update, info.getMaxVersion(), info.getDescription()),
                    getString(R.string.action_update_version_positive), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(context, "正在更新,可在状态栏中查看更新进度", Toast.LENGTH_SHORT).show();
                            startService(VersionUpdateService.createIntent(context, info.getDownUrl(), info.getMaxVersion()));
                        }
                    }).show();
        }


    }

    @Override
    public boolean needsLeadPage() {
        // True until LEAD_PAGE_KEY holds true; a missing key defaults to false, so a fresh install
        // sees the lead page.
        return !AnyPref.getDefaultPrefs().getBoolean(LeadPageActivity.LEAD_PAGE_KEY, false);
    }

    /**
     * Retry reruns checkVersion, which can bring this dialog back; cancel closes the activity.
     */
    @Override
    public void showError(Throwable e) {
        DialogUtils.createTitledConfirmDialog(context, getString(R.string.app_name), getString(R.string.msg_check_version_fail),
                getString(R.string.retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.checkVersion();
                    }
                }, getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).show();
    }

    @Override
    public String getVersionName() {
        // Reads the installed version name of this app's own package.
        return AppUtils.getVersionName(context, context.getPackageName());
    }
}

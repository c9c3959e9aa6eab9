/*
 * IntentService that downloads an APK into a versioned file and reports progress through a single
 * notification. createIntent packs the url and version as extras. onHandleIntent runs on the
 * service's worker thread: it sets up the notification manager and channel, picks the directory,
 * and calls download. download streams the response to disk and updates the notification at each
 * new whole percent. Success and failure both end by replacing that notification with a finished,
 * dismissible one, and a failed download has its partial file deleted.
 */
package com.dralaren.jay.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dralaren.jay.constants.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包到 (外部)应用文件目录下的 Constants.APK_DIR, 进度显示在通知栏。
 */
public class VersionUpdateService extends IntentService {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_VERSION = "version";
    private static final String CHANNEL_ID = "version_update";
    /**
     * Every notify call uses this id, so progress, success and failure replace one notification
     * instead of stacking up.
     */
    private static final int NOTIFICATION_ID = 0x66;

    public static Intent createIntent(Context context, String url, String version) {
        Intent intent = new Intent(context, VersionUpdateService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_VERSION, version);
        return intent;
    }

    private NotificationManager notificationManager;

    public VersionUpdateService() {
        super("VersionUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // This is set for each intent before download runs, because notify reads the field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only on API 26 and above. Creating one again with an
        // existing id does not add a second channel, so doing it per intent is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // Falls back to internal app storage when getExternalFilesDir returns null, which happens
        // when external storage is unavailable.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        // For example, version "2.1" gives jay_2.1.apk inside APK_DIR. A missing version extra
        // gives jay_null.apk.
        File apk = new File(new File(dir, Constants.APK_DIR), "jay_" + intent.getStringExtra(EXTRA_VERSION) + ".apk");
        try {
            download(intent.getStringExtra(EXTRA_URL), apk);
            notify("下载完成", apk.getPath(), -1);
        } catch (Exception e) {
            e.printStackTrace();
            // Removing the partial file means no truncated APK is left under the final name.
            apk.delete();
            notify("下载失败", e.getMessage(), -1);
        }
    }

    private void download(String url, File apk) throws Exception {
        // The result of mkdirs is ignored. If the directory cannot be made, FileOutputStream
        // throws, and onHandleIntent reports the failure.
        apk.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 is treated as a failure and reaches the catch in
            // onHandleIntent.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // getContentLength returns -1 when the length is unknown. In that case total is not
            // positive, and progress stays at 0% for the whole download.
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    done += count;
                    // For example, 3 MB done of 12 MB gives 3*100/12 = 25. done is a long, so done
                    // * 100 does not overflow for large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // 每变化 1% 才更新一次通知
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        notify("正在下载新版本", percent + "%", percent);
                    }
                }
            } finally {
                // Both streams are closed here, and the connection is closed in the outer finally,
                // whether the copy succeeds or throws.
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * progress 小于 0 时不显示进度条
     */
    @SuppressWarnings("deprecation")
    private void notify(String title, String text, int progress) {
        // API 26 and above require the channel constructor. The older constructor is deprecated,
        // which is why the warning is suppressed.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID) : new Notification.Builder(this);
        // A negative progress means the work is finished: the done icon is shown, the notification
        // is not ongoing, and it is dismissed on tap. Otherwise it is ongoing and shows a 0 to 100
        // bar.
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(progress < 0 ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setOngoing(progress >= 0)
                .setAutoCancel(progress < 0);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}

/*
 * Process-wide handler for uncaught exceptions. init keeps the application context, remembers the
 * previous default handler and installs this singleton. On a crash, saveCrashInfo writes the time,
 * app version, device, thread name and stack trace to a timestamped log. The remembered handler
 * then runs, so the usual crash handling still takes place.
 */
package com.dralaren.jay.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.dralaren.jay.constants.Constants;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 未捕获异常写入 CRASH_DIR 下的文件, 再交给原来的默认处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    /**
     * This stays null if no handler was installed before init. In that case nothing runs after the
     * log file is written.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Only the application context is kept, so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 重复 init 时不把自己当作原来的处理器
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure while saving must not stop the previous handler from running, so every
        // Throwable is caught here.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable e) {
            Log.e("CrashHandler", "保存崩溃信息失败", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 外部储存器可写时存到其下的 CRASH_DIR, 否则存到应用的 files 目录下
     */
    private void saveCrashInfo(Thread thread, Throwable ex) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), Constants.CRASH_DIR);
        // Falls back to internal storage when external storage is not mounted, the directory
        // cannot be created, or it is not writable. The fallback's createDirs result is not
        // checked, so a failure there surfaces as an exception caught in uncaughtException.
        if (!StorageUtils.isStorageMounted() || !FileUtils.createDirs(dir.getPath()) || !dir.canWrite()) {
            dir = new File(context.getFilesDir(), Constants.CRASH_DIR);
            FileUtils.createDirs(dir.getPath());
        }
        // The name has one-second resolution. Two crashes in the same second produce the same file
        // name, and FileWriter overwrites the earlier log.
        String time = DateUtils.format(new Date(), "yyyy-MM-dd-HH-mm-ss");
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time: " + time);
            writer.println("version: " + AppUtils.getVersionName(context, context.getPackageName()));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        }
    }
}

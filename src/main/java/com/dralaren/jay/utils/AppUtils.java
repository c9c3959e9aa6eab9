/*
 * Static queries about the app's own runtime state, through ActivityManager and PackageManager.
 */
package com.dralaren.jay.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 本应用是否有页面在任务栈中
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks is deprecated. On newer Android it returns only the caller's own tasks,
        // which is enough for this check.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo task : tasks) {
                // Each task's root activity is compared, so a task this app started counts even
                // when another app's page sits on top of it.
                if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 最前面的页面是否为 className
     */
    public static boolean isTopActivity(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the frontmost task is requested. className must be fully qualified, because it is
        // compared with getClassName().
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && className.equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * 版本名; 找不到该包时为 null
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            // packageName can be any installed package, not only this app.
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}

/*
 * Reports whether external storage is mounted with read and write access, which is what
 * Environment.MEDIA_MOUNTED means.
 */
package com.dralaren.jay.utils;

import android.os.Environment;

/**
 * 外部储存器
 */
public class StorageUtils {

    public static boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

// Stand-in for ImageSelector's Utils (com.yancy.imageselector.utils, not served by any registry):
// storage checks and names for new image files.
package com.yancy.imageselector.utils;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /** Whether external storage (the SD card) is mounted. */
    public static boolean existSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** A new image file name made from the current time. */
    public static String getImageName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }
}

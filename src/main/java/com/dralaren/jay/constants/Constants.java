/*
 * Collects shared constants: a database file-name pattern and version, preference keys, a
 * page-size cap and directory paths built from the app directory name.
 */
package com.dralaren.jay.constants;

import java.io.File;

public class Constants {

    public static final String DB_VERSION = "3";
    /**
     * Formatting this with DB_VERSION gives jay_3.db.
     */
    public static final String DB_FILE_FORMAT = "jay_%s.db";

    public static final String APP_DIR_NAME = "jay";

    public static final String SHARE_URL_KEY = "share_url";
    public static final String DEVICE_TOKEN_KEY = "deviceToken";
    public static final String DATABASE_VERSION_KEY = "database_version";
    public static final String DATABASE_SAVED_KEY = "database_saved";

    public static final int MAX_PAGE_SIZE = 500;

    /**
     * Unlike the three paths below, this has no leading separator, so on Unix it is jay/apk rather
     * than /jay/apk.
     */
    public static final String APK_DIR = APP_DIR_NAME + File.separator + "apk";
    public static final String AVATAR_DIR = File.separator + APP_DIR_NAME + File.separator + "avatar";
    public static final String IMAGE_CACHE_DIR = File.separator + APP_DIR_NAME + File.separator + "imageCache";
    public static final String CRASH_DIR = File.separator + APP_DIR_NAME + File.separator + "Crash";
    public static final String DB_HOME_FORMAT = "jayHome_%s.db";
}

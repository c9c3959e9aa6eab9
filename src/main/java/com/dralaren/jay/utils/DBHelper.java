/*
 * Opens the database file at the path given to init, read-only, the first time a DAO is requested,
 * and shares one OrmLite connection source over it for every DAO. close releases both, and the
 * next DAO request reopens the file. init only stores the path, so it must run before the first
 * getDao, and the file must exist by then.
 */
package com.dralaren.jay.utils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * 城市数据库 (LoadingActivity 从 R.raw.database 复制到 init 给出的路径).
 * 数据库在第一次取 Dao 时才打开, 因为 init 时文件可能还没复制.
 */
public class DBHelper {

    private static String databasePath;
    private static SQLiteDatabase database;
    private static ConnectionSource connectionSource;

    public static void init(String path) {
        databasePath = path;
    }

    public static synchronized ConnectionSource getConnectionSource() throws SQLException {
        if (connectionSource == null) {
            try {
                // A missing or unreadable file raises SQLiteException here. It is rethrown as
                // SQLException so callers handle one checked type, and connectionSource stays null
                // so the next call tries to open the file again.
                database = SQLiteDatabase.openDatabase(databasePath, null, SQLiteDatabase.OPEN_READONLY);
            } catch (SQLiteException e) {
                throw new SQLException("无法打开数据库 " + databasePath, e);
            }
            connectionSource = new AndroidConnectionSource(database);
        }
        return connectionSource;
    }

    public static <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return DaoManager.createDao(getConnectionSource(), clazz);
    }

    /**
     * 关闭数据库, 之后再取 Dao 时重新打开
     */
    public static synchronized void close() {
        if (connectionSource != null) {
            DaoManager.clearCache();
            connectionSource.closeQuietly();
            database.close();
            connectionSource = null;
            database = null;
        }
    }
}

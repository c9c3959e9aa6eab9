/*
 * Keeps the logged-in user both in memory and as Gson JSON in private shared preferences, so
 * getUserInfo can reload it lazily after a restart. setUserInfo and clearUserInfo update both
 * copies under the same lock as the read.
 */
package com.dralaren.jay.views.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.entities.UserInfo;
import com.google.gson.Gson;

/**
 * 当前登录用户。UserInfo 以 JSON 存在 SharedPreferences 中，应用重启后仍保持登录。
 */
public class UserSessionManager {

    private static final String PREFS_NAME = "user_session";
    private static final String KEY_USER_INFO = "user_info";

    private static UserSessionManager instance;

    private final Gson gson = new Gson();
    private UserInfo userInfo;

    private UserSessionManager() {
    }

    public static synchronized UserSessionManager getInstance() {
        if (instance == null) {
            instance = new UserSessionManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ApplicationContext.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 未登录时为 null。
     */
    public synchronized UserInfo getUserInfo() {
        // Storage is read only while the cached user is null, so in the logged-out state every
        // call reads the preferences again.
        if (userInfo == null) {
            String json = prefs().getString(KEY_USER_INFO, null);
            if (json != null) {
                userInfo = gson.fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // apply writes in the background, but the field already holds the new user, so reads in
        // this process see it at once.
        prefs().edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
    }

    public boolean isLoggedIn() {
        return getUserInfo() != null;
    }

    public synchronized void clearUserInfo() {
        userInfo = null;
        prefs().edit().remove(KEY_USER_INFO).apply();
    }
}

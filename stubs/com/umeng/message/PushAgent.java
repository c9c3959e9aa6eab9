// Stand-in for Umeng push's PushAgent (com.umeng.message, not served by any registry). Push is an
// outside service, so registration answers a device token made on the device (a UUID kept in
// preferences) on the main looper. No notification arrives by itself: the click handler set on it
// is reachable, so a tapped notification can be handed to it.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final Context context;
    private String appkey;
    private String secret;
    private UmengNotificationClickHandler clickHandler;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setAppkeyAndSecret(String appkey, String secret) {
        this.appkey = appkey;
        this.secret = secret;
    }

    /** Fails without an appkey and secret; otherwise answers this device's token. */
    public void register(final IUmengRegisterCallback callback) {
        final boolean configured = !TextUtils.isEmpty(appkey) && !TextUtils.isEmpty(secret);
        final String token = configured ? deviceToken() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (configured) {
                    callback.onSuccess(token);
                } else {
                    callback.onFailure("-1", "appkey or secret not set");
                }
            }
        });
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    private String deviceToken() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }
}

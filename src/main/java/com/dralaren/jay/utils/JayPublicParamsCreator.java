package com.dralaren.jay.utils;

import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.rest.utils.PublicParamsCreator;
import com.dralaren.jay.views.utils.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 每个请求都带的公共参数：登录用户的 userId、userToken，推送的 deviceToken，平台和版本号。
 */
public class JayPublicParamsCreator implements PublicParamsCreator {

    private final ApplicationContext context;

    @Inject
    public JayPublicParamsCreator(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public Map<String, Object> createParams() {
        Map<String, Object> params = new HashMap<>();
        if (UserSessionManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
            params.put("userId", userInfo.getUserId());
            params.put("userToken", userInfo.getUserToken());
        }
        params.put(Constants.DEVICE_TOKEN_KEY, PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constants.DEVICE_TOKEN_KEY, null));
        params.put("platform", "android");
        params.put("version", getVersionName());
        return params;
    }

    private String getVersionName() {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "1.0" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "1.0";
        }
    }
}

/*
 * Builds the map of fields sent with every request: the user id and token only while someone is
 * logged in, the stored push device token, the platform string and the app version name. Dagger
 * constructs it with the ApplicationContext, which is used here only to look up the package's
 * version name through AppUtils.
 */
package com.dralaren.jay.utils;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.rest.utils.PublicParamsCreator;
import com.dralaren.jay.views.utils.UserSessionManager;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import net.nashlegend.anypref.AnyPref;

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
        // Checked first so that getUserInfo is read only for a logged-in session.
        if (UserSessionManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserSessionManager.getInstance().getUserInfo();
            params.put("userId", userInfo.getUserId());
            params.put("userToken", userInfo.getUserToken());
        }
        // ApplicationContext 以 AnyPref 存下推送的 deviceToken
        params.put(Constants.DEVICE_TOKEN_KEY, AnyPref.getDefaultPrefs().getString(Constants.DEVICE_TOKEN_KEY, null));
        params.put("platform", "android");
        params.put("version", AppUtils.getVersionName(context, context.getPackageName()));
        return params;
    }
}

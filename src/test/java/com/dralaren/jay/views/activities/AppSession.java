package com.dralaren.jay.views.activities;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.views.utils.UserSessionManager;

import java.net.BindException;
import java.util.concurrent.Callable;

import jaybackend.JayBackend;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 测试用: 进程内的后台替身 (端口取自 api_base_url), 像应用一样注册、登录 (登录结果存入
 * UserSessionManager, 同 LoginActivity), 以及等待请求线程与主线程跑完。
 */
public final class AppSession {

    public static void startBackend() throws Exception {
        // 同一台机器上别的测试进程可能正占着这个端口: 稍等再试
        for (int i = 0; ; i++) {
            try {
                JayBackend.start(Uri.parse(base()).getPort());
                break;
            } catch (BindException e) {
                if (i == 600) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
        UserSessionManager.getInstance().clearUserInfo();
    }

    public static void stopBackend() {
        // 跑完主线程上剩下的任务 (ButterKnife 的防连点要靠它重新打开, 否则下一个测试的点击无效)
        shadowOf(Looper.getMainLooper()).idle();
        UserSessionManager.getInstance().clearUserInfo();
        JayBackend.stop();
    }

    /** 应用设置的后台地址 (api_base_url) */
    public static String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
    }

    public static Repository repository() {
        return ApplicationContext.from(RuntimeEnvironment.getApplication()).getAppComponent().getRepository();
    }

    public static UserInfo login(String phone) {
        Repository r = repository();
        r.sendCode(phone, 0).toBlocking().first();
        Code code = r.checkVerificationCode(phone, JayBackend.verificationCode(phone), 0).toBlocking().first();
        r.register(phone, code.getVerificationToken(), "123456").toBlocking().first();
        UserInfo info = r.login(phone, "123456").toBlocking().first();
        UserSessionManager.getInstance().setUserInfo(info);
        return info;
    }

    public static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(20);
        }
    }
}

package com.dralaren.jay.views.activities.fans;

import android.os.Looper;
import android.os.SystemClock;

import com.dralaren.jay.R;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.views.activities.account.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import jaybackend.JayBackend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 粉丝测试与支付的测试共用: 进程内的后台替身 (端口即应用的 api_base_url), 注册后经登录界面登录,
 * 等待后台线程上的请求。
 */
public final class FansTestSupport {

    public static final int PORT = 8088;

    private FansTestSupport() {
    }

    /**
     * ButterKnife 的点击防抖开关是静态的, 由点击后发到主线程的任务重新打开; 上一个测试在点击后
     * 即结束时, 这个任务随主线程队列一起清掉, 开关一直关着, 之后的点击都被忽略。
     */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** 端口被别的进程占用时 (同一台机器上的其他测试) 等它空出来, 最多 2 分钟 */
    public static void startBackend() throws Exception {
        enableClicks();
        for (int i = 0; ; i++) {
            try {
                JayBackend.start(PORT);
                return;
            } catch (BindException e) {
                assertTrue("port " + PORT + " stays in use", i < 240);
                Thread.sleep(500);
            }
        }
    }

    /** 注册 (验证码取自替身, 密码如注册界面一样以 MD5 发送) 后在 LoginActivity 中登录, 与应用一样由它保存登录用户 */
    public static void registerAndLogin(String phone, String password) throws Exception {
        api("account/sendVerificationCode", "{\"phone\":\"" + phone + "\",\"kind\":0}");
        String token = api("account/checkVerificationCode", "{\"phone\":\"" + phone + "\",\"verificationCode\":\""
                + JayBackend.verificationCode(phone) + "\"}").getAsJsonObject("data").get("verificationToken").getAsString();
        api("account/register", "{\"phone\":\"" + phone + "\",\"password\":\"" + RequestParamsUtils.encryptMd5(password, "utf-8")
                + "\",\"verificationToken\":\"" + token + "\"}");
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), phone, password)).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    static JsonObject api(String name, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/api/app/" + name + ".action").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("params=" + URLEncoder.encode(params, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject o = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(name + ": " + o, o.get("code").getAsInt() == 0);
            return o;
        }
    }

    /** 运行主线程的任务, 直到条件成立 (请求在后台线程上, 结果回到主线程), 最多 30 秒 (机器忙时请求较慢) */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            SystemClock.sleep(10);
        }
    }
}

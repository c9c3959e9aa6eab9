/*
 * Test helpers that run the in-process JayBackend on the port of api_base_url, register and log in
 * the way the app does, and drive Robolectric's main looper while answers arrive from io threads.
 * STARTED collects every screen built by launch during one test; stopBackend closes them newest
 * first and clears the session, so startBackend and stopBackend must be paired, usually through
 * the backend rule. waitFor, next and waitForChoice poll by idling the main looper and sleeping,
 * which is what lets io-thread answers land.
 */
package com.dralaren.jay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaren.jay.constants.Constants;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.utils.FileUtils;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jaybackend.JayBackend;

/**
 * 测试共用: 进程内的后台替身 (端口取自 api_base_url), 像应用一样注册、登录, LoadingActivity 放好的城市数据库,
 * 边推进主线程边等 io 线程的应答, 打开的界面在测试结束时关掉, 以及找视图、对话框、下一个界面。
 */
public final class JobSupport {

    /**
     * Plain password that login registers with; only its MD5 is ever sent.
     */
    public static final String PASSWORD = "jay2027";

    /**
     * Controllers opened since the last startBackend, in launch order; the list is static, so it
     * persists across tests in one process until cleared.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private JobSupport() {
    }

    public interface PortUse {
        void run() throws IOException;
    }

    /** 本机上别的测试进程占着端口时, 等它放开 (最多 2 分钟) */
    public static void bind(PortUse use) {
        // Retries every 200 ms until 120000 ms have passed; only BindException is retried, while
        // any other IOException fails at once, wrapped unchecked.
        for (long end = System.currentTimeMillis() + 120000; ; pause(200)) {
            try {
                use.run();
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("port stays in use", e);
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** 每个测试前 startBackend, 后 stopBackend */
    public static TestRule backend() {
        return new ExternalResource() {
            @Override
            protected void before() {
                startBackend();
            }

            @Override
            protected void after() {
                stopBackend();
            }
        };
    }

    /** 后台替身起在应用的端口上; 没有登录用户 */
    public static void startBackend() {
        // Clearing first drops controllers left by a test that never reached stopBackend.
        STARTED.clear();
        UserSessionManager.getInstance().clearUserInfo();
        bind(() -> JayBackend.start(port()));
    }

    /** 关掉本测试打开的界面 (免得延迟的任务落到下一个测试里), 退出登录, 停下后台替身 */
    public static void stopBackend() {
        // Going in reverse closes later screens before the ones that launched them.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            STARTED.get(i).close();
        }
        STARTED.clear();
        UserSessionManager.getInstance().clearUserInfo();
        // CityLoader 是整个进程的单例: 放开本测试的数据库文件
        CityLoader.getInstance().release();
        JayBackend.stop();
    }

    /** 应用设置的后台地址 (api_base_url) */
    public static String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
    }

    public static int port() {
        return Uri.parse(base()).getPort();
    }

    public static Repository repository() {
        return ApplicationContext.from(RuntimeEnvironment.getApplication()).getAppComponent().getRepository();
    }

    /** 像注册界面一样注册 (验证码取自替身, 密码以 MD5 发送); 返回密码的 MD5 */
    public static String register(Repository via, String phone, String password) {
        // Each call blocks until the backend answers; single fails unless exactly one item is
        // emitted.
        via.sendCode(phone, 0).toBlocking().single();
        // The code is read from the backend double, and the token this check returns is what
        // register accepts.
        String token = via.checkVerificationCode(phone, JayBackend.verificationCode(phone), 0)
                .toBlocking().single().getVerificationToken();
        // The MD5 of the UTF-8 password is sent to register and also returned, so a later login
        // can pass it unchanged.
        String md5 = RequestParamsUtils.encryptMd5(password, "utf-8");
        via.register(phone, token, md5).toBlocking().single();
        return md5;
    }

    /** 注册并像 LoginActivity 一样登录: 用户存入 UserSessionManager, 再发出 account.login */
    public static UserInfo login(String phone) {
        Repository repository = repository();
        UserInfo user = repository.login(phone, register(repository, phone, PASSWORD)).toBlocking().single();
        UserSessionManager.getInstance().setUserInfo(user);
        // Posting account.login lets subscribed screens react as they would after a real login.
        RxBus.getInstance().post(user, "account.login");
        return user;
    }

    /** 城市数据库放到 LoadingActivity 复制到的地方 */
    public static void copyCityDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        // Same file name as LoadingActivity copies to, so the app finds the data as after a normal
        // start.
        File database = app.getDatabasePath("jayHome_3.db");
        FileUtils.createParentDirs(database.getPath());
        try {
            FileUtils.copyToFile(database, app.getResources().openRawResource(R.raw.database));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Releasing after the copy means CityLoader's next use opens this file rather than one it
        // already held.
        CityLoader.getInstance().release();
    }

    /** 建好界面 (到 resumed) 并跑完主线程; 测试结束时由 stopBackend 关掉 */
    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        // ButterKnife 的防连点开关是静态的, 由点击后发到主线程的任务重新打开; 上一个测试在点击后即结束时它一直关着
        try {
            // The field is static, so setBoolean is given null as its target.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // setup takes the activity through create, start, post-create, resume and visible, so it
        // is returned resumed.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Recorded before idling, so a failure during the idle still leaves the screen for
        // stopBackend to close.
        STARTED.add(controller);
        idleMainLooper();
        return controller;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return launch(type, intent).get();
    }

    /** 主线程与 io 线程轮流走, 直到条件成立 (最多 30 秒: 机器忙时请求较慢) */
    public static void waitFor(BooleanSupplier done) {
        // Each round idles the main looper, tests the condition and sleeps 20 ms so io threads can
        // post their answers; a timeout message carries the latest toast text to show what the
        // screen said.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast());
            }
            pause(20);
        }
    }

    /** CrashHandler 没有写下崩溃记录 (外部储存器或 files 下的 CRASH_DIR) */
    public static void assertNoCrash() {
        for (File dir : new File[]{Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getFilesDir()}) {
            // File.list returns null when the directory does not exist, so this passes only if
            // CRASH_DIR was never created; even an empty one fails.
            assertNull(new File(dir, Constants.CRASH_DIR).list());
        }
    }

    /** 点击后跑完主线程 (点击监听常经主线程的消息送到) */
    public static void click(View view) {
        view.performClick();
        idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Only sets the text; nothing is submitted until a button is clicked.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * 点下确认支付后: 一次只运行主线程的一个任务, 直到收到 charge、支付开始 (加载框出现, 支付结果尚在队列中),
     * 这时付款在后台记为已付
     */
    public static void payWhenChargeStarts(String orderId) {
        // Stepping one task at a time stops as soon as the progress dialog shows, so the queued
        // payment result is still unhandled when setPaid runs.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        while (!(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing())) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // An idle looper means the next step waits on another thread, so the loop sleeps 10 ms
            // rather than spinning.
            if (looper.isIdle()) {
                pause(10);
            } else {
                looper.runOneTask();
            }
        }
        assertTrue(JayBackend.setPaid(orderId));
    }

    /** from 要打开的下一个界面 (应答到来后才打开的也等它), 须是 type */
    public static Intent next(Activity from, Class<? extends Activity> type) {
        // Checking first takes an already started screen without idling the looper again.
        if (shadowOf(from).peekNextStartedActivity() == null) {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        }
        // getNextStartedActivity removes the intent it returns, so each started screen is consumed
        // once; a different class fails the assertion.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** from 为取结果而打开的下一个界面 */
    public static Intent nextForResult(Activity from) {
        // Unlike next, it neither waits nor checks the class, so the start for a result must
        // already have happened.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** answer 的结果交回 to (它以 request 打开了 answer) */
    public static void returnResult(Activity to, Intent request, Activity answer) {
        // Delivers the result code and data that answer set to to's onActivityResult for that
        // request.
        shadowOf(to).receiveResult(request, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
    }

    /** 等到出现一个可选择的对话框 (不是进度框), 且不是 previous */
    public static AlertDialog waitForChoice(AlertDialog previous) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog is an AlertDialog, so it is excluded here; previous lets a test wait
            // for the next dialog after one it already handled.
            return d != null && d != previous && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** root 下第一个 type 的视图; 是 TextView 且 text 不为 null 时还要显示 text */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // Searches depth-first, root before its children in index order; a match is cast to
        // TextView to compare text, so a non-null text needs a TextView type.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

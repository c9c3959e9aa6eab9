package com.dralaren.jay.views.activities.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.services.VersionUpdateService;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.views.activities.home.HomeActivity;

import net.nashlegend.anypref.AnyPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jaybackend.JayBackend;

/**
 * 从启动页开始, 对着后台替身 (api_base_url 指向的 127.0.0.1:8088)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    interface Bind {
        void run() throws IOException;
    }

    /** 本机上别的测试占着 8088 时, 等它放开 (最多 2 分钟) */
    static void bind(Bind bind) throws Exception {
        for (long end = System.currentTimeMillis() + 120000; ; Thread.sleep(200)) {
            try {
                bind.run();
                return;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        bind(() -> JayBackend.start(8088));
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // 销毁页面, 免得延迟的版本检查落到下一个测试里
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        JayBackend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** 主线程与 io 线程轮流走, 直到条件成立 (最多 15 秒) */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("等待超时", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** 等到出现一个可选择的对话框 (不是 "正在检查版本" 的进度框), 且不是 previous */
    static AlertDialog waitForChoice(AlertDialog previous) throws InterruptedException {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d != previous && !(d instanceof ProgressDialog) && d.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** 对话框的按钮经主线程的消息交给监听器 */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartShowsLeadPageThenHome() throws Exception {
        LoadingActivity loading = start(LoadingActivity.class, null);
        // 替身的 1.2.0 新于 1.0.0: 可选更新, "以后再说" 后继续
        click(waitForChoice(null), DialogInterface.BUTTON_NEGATIVE);
        Intent lead = shadowOf(loading).getNextStartedActivity();
        assertEquals(LeadPageActivity.class.getName(), lead.getComponent().getClassName());
        assertTrue(loading.isFinishing());
        assertNotNull(AnyPref.a().a("deviceToken", (String) null));

        LeadPageActivity leadPage = start(LeadPageActivity.class, lead);
        leadPage.btnInto.performClick();
        Intent home = shadowOf(leadPage).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(AnyPref.a().a(LeadPageActivity.LEAD_PAGE_KEY, false));
        assertFalse(start(HomeActivity.class, home).isFinishing());

        // 再次启动: 不再有引导页, 直接到首页
        LoadingActivity again = start(LoadingActivity.class, null);
        click(waitForChoice(null), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forcedUpdateKeepsLoadingScreen() throws Exception {
        // 低于替身的最低可用版本 1.0.0
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        LoadingActivity loading = start(LoadingActivity.class, null);
        AlertDialog dialog = waitForChoice(null);
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        click(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra("url").startsWith("http://127.0.0.1:8088/download/"));
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        // 更新包从后台替身下载, 完成时通知里是它的路径
        Robolectric.buildService(VersionUpdateService.class, update).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && "下载完成".equals(String.valueOf(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE))));
        File apk = new File(String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertTrue(apk.length() > 0);
    }

    @Test
    public void failedCheckOffersRetry() throws Exception {
        // 后台坏了: 连接一来就断
        JayBackend.stop();
        ServerSocket[] broken = new ServerSocket[1];
        bind(() -> broken[0] = new ServerSocket(8088, 50, InetAddress.getLoopbackAddress()));
        new Thread(() -> {
            try {
                while (true) {
                    broken[0].accept().close();
                }
            } catch (IOException e) {
                // 已关闭
            }
        }).start();
        LoadingActivity loading = start(LoadingActivity.class, null);
        AlertDialog failed = waitForChoice(null);
        assertNull(shadowOf(loading).getNextStartedActivity());

        broken[0].close();
        bind(() -> JayBackend.start(8088));
        click(failed, DialogInterface.BUTTON_POSITIVE);
        // 重试成功: 出现更新提示
        assertEquals(View.VISIBLE, waitForChoice(failed).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void cityDatabaseIsCopiedOnceAndRead() throws Exception {
        File db = app.getDatabasePath("jayHome_3.db");
        assertFalse(db.exists());
        start(LoadingActivity.class, null);
        assertTrue(db.exists());

        List<CityInfo> provinces = CityLoader.getInstance().getProvinces();
        assertFalse(provinces.isEmpty());
        CityInfo city = CityLoader.getInstance().getCities(provinces.get(0).getCode()).get(0);
        assertEquals(city.getName(), CityLoader.getInstance().findCity(city.getCode(), CityInfo.LEVEL_CITY).getName());
        CityLoader.getInstance().release();

        // 标记完好时不再复制
        db.setLastModified(1000000L);
        start(LoadingActivity.class, null);
        assertEquals(1000000L, db.lastModified());

        // 标记表明未存好时重新复制
        AnyPref.a().b("database_saved", false);
        start(LoadingActivity.class, null);
        assertTrue(db.lastModified() != 1000000L);
        assertTrue(AnyPref.a().a("database_saved", false));
    }
}

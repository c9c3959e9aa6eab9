/*
 * Walks the app from its loading screen with the backend rule in place, covering the version
 * check, optional and forced update dialogs, the one-time lead page, the update download service,
 * a failing server and the copy of the bundled city database. Each test starts LoadingActivity,
 * waits for the version dialog through waitForChoice, and then follows started intents with next
 * or checks that none was started. setUp supplies the application and its storage permission to
 * every test. Several tests read AnyPref defaults and the databases folder to see what loading
 * left behind.
 */
package com.dralaren.jay.views.activities.others;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.dralaren.jay.entity.CityInfo;
import com.dralaren.jay.services.VersionUpdateService;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.views.activities.home.HomeActivity;

import net.nashlegend.anypref.AnyPref;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import jaybackend.JayBackend;

/**
 * 从启动页开始, 对着后台替身 (api_base_url)
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final TestRule backend = backend();

    /**
     * The shadows for the package manager, services, notifications and started activities are all
     * taken from this one application object.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted for every test, so the loading flow here always runs with storage access
        // available.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void firstStartShowsLeadPageThenHome() {
        LoadingActivity loading = start(LoadingActivity.class, null);
        // 替身的 1.2.0 新于 1.0.0: 可选更新, "以后再说" 后继续
        click(waitForChoice(null).getButton(DialogInterface.BUTTON_NEGATIVE));
        // On a first start loading moves on to the lead page and finishes itself, and by then it
        // has stored a device token.
        Intent lead = next(loading, LeadPageActivity.class);
        assertTrue(loading.isFinishing());
        assertNotNull(AnyPref.getDefaultPrefs().getString("deviceToken", null));

        // The lead page is started from the exact intent loading produced, so any extras in it are
        // kept.
        LeadPageActivity leadPage = start(LeadPageActivity.class, lead);
        leadPage.btnInto.performClick();
        Intent home = next(leadPage, HomeActivity.class);
        // Entering from the lead page stores LEAD_PAGE_KEY as true, which is what makes the second
        // start below skip the lead page.
        assertTrue(AnyPref.getDefaultPrefs().getBoolean(LeadPageActivity.LEAD_PAGE_KEY, false));
        assertFalse(start(HomeActivity.class, home).isFinishing());

        // 再次启动: 不再有引导页, 直接到首页
        LoadingActivity again = start(LoadingActivity.class, null);
        // The optional update dialog comes up again, since neither version has changed.
        click(waitForChoice(null).getButton(DialogInterface.BUTTON_NEGATIVE));
        next(again, HomeActivity.class);
    }

    @Test
    public void forcedUpdateKeepsLoadingScreen() {
        // 低于替身的最低可用版本 1.0.0
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        LoadingActivity loading = start(LoadingActivity.class, null);
        AlertDialog dialog = waitForChoice(null);
        // A forced update hides the negative button, so the dialog can't be skipped.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Accepting starts VersionUpdateService with a download url under the backend base, while
        // loading neither moves on nor finishes.
        Intent update = shadowOf(app).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), update.getComponent().getClassName());
        assertTrue(update.getStringExtra("url").startsWith(base() + "download/"));
        assertNull(shadowOf(loading).getNextStartedActivity());
        assertFalse(loading.isFinishing());

        // 更新包从后台替身下载, 完成时通知里是它的路径
        Robolectric.buildService(VersionUpdateService.class, update).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both checks sit in one condition because the notification list stays empty until the
        // service posts.
        waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty() && "下载完成".equals(String.valueOf(
                shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TITLE))));
        File apk = new File(String.valueOf(shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // A non-empty file shows that the download wrote data, not only a notification.
        assertTrue(apk.length() > 0);
    }

    @Test
    public void failedCheckOffersRetry() throws Exception {
        // 后台坏了: 连接一来就断
        JayBackend.stop();
        // A one-element array lets the lambdas below assign and read the socket, since a captured
        // local can't be reassigned.
        ServerSocket[] broken = new ServerSocket[1];
        // The broken server listens on the same port on loopback with a backlog of 50, so the
        // app's requests reach it.
        bind(() -> broken[0] = new ServerSocket(port(), 50, InetAddress.getLoopbackAddress()));
        // Every accepted connection is closed at once; the loop ends when closing the socket makes
        // accept throw.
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
        // The failure dialog holds loading in place, with no next screen started.
        assertNull(shadowOf(loading).getNextStartedActivity());

        // The broken socket is closed first so the backend can take the port back before the
        // retry.
        broken[0].close();
        bind(() -> JayBackend.start(port()));
        click(failed.getButton(DialogInterface.BUTTON_POSITIVE));
        // 重试成功: 出现更新提示
        assertEquals(View.VISIBLE, waitForChoice(failed).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void failedDatabaseCopyStillChecksTheVersion() throws Exception {
        // where the databases folder should be stands a file, so the copy fails
        File folder = app.getDatabasePath("jayHome_3.db").getParentFile();
        // delete removes the folder only when it is empty, and createNewFile then puts a plain
        // file in its place; the assertion checks that both steps happened.
        assertTrue(folder.delete() && folder.createNewFile());
        start(LoadingActivity.class, null);
        assertEquals(View.VISIBLE, waitForChoice(null).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // The saved flag stays false after the failed copy, while the version dialog still
        // appears.
        assertFalse(AnyPref.getDefaultPrefs().getBoolean("database_saved", false));
    }

    @Test
    public void cityDatabaseIsCopiedOnceAndRead() throws Exception {
        File db = app.getDatabasePath("jayHome_3.db");
        // Nothing is on disk before loading, so the file below can only come from the copy made
        // during start.
        assertFalse(db.exists());
        start(LoadingActivity.class, null);
        assertTrue(db.exists());

        List<CityInfo> provinces = CityLoader.getInstance().getProvinces();
        assertFalse(provinces.isEmpty());
        // The first city of the first province is found again by its code at city level, which
        // shows the copy is a readable database.
        CityInfo city = CityLoader.getInstance().getCities(provinces.get(0).getCode()).get(0);
        assertEquals(city.getName(), CityLoader.getInstance().findCity(city.getCode(), CityInfo.LEVEL_CITY).getName());
        // The loader is released before loading starts again, because that start may copy over the
        // same file.
        CityLoader.getInstance().release();

        // 标记完好时不再复制
        db.setLastModified(1000000L);
        start(LoadingActivity.class, null);
        assertEquals(1000000L, db.lastModified());

        // 标记表明未存好时重新复制
        AnyPref.getDefaultPrefs().putBoolean("database_saved", false);
        start(LoadingActivity.class, null);
        assertTrue(db.lastModified() != 1000000L);
        assertTrue(AnyPref.getDefaultPrefs().getBoolean("database_saved", false));
    }
}

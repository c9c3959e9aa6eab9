package com.dralaren.jay.views.activities.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.R;
import com.dralaren.jay.entities.Code;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.repository.Repository;
import com.dralaren.jay.utils.CityLoader;
import com.dralaren.jay.utils.FileUtils;
import com.dralaren.jay.views.utils.UserSessionManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import jaybackend.JayBackend;

/**
 * What the personal/address tests share: the backend stand-in on the app's port, a registered user
 * logged in as the app does (the login answer kept by UserSessionManager), the city database where
 * LoadingActivity puts it, and waiting for background work to reach the main looper.
 */
final class JobSupport {

    private JobSupport() {
    }

    static void start() throws Exception {
        // the port is the app's setting; another run on this machine may hold it for a while
        for (long end = System.currentTimeMillis() + 120000; ; Thread.sleep(500)) {
            try {
                JayBackend.start(Uri.parse(base()).getPort());
                break;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        File database = app.getDatabasePath("jayHome_3.db");
        FileUtils.createParentDirs(database.getPath());
        FileUtils.copyToFile(database, app.getResources().openRawResource(R.raw.database));
        // CityLoader is a process-wide singleton: drop the connection of an earlier test's file
        CityLoader.getInstance().release();
    }

    /** The backend address the app is set to (api_base_url). */
    static String base() {
        return RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
    }

    static void stop() {
        CityLoader.getInstance().release();
        JayBackend.stop();
    }

    static Repository repository() {
        return ApplicationContext.from(RuntimeEnvironment.getApplication()).getAppComponent().getRepository();
    }

    /** Registers phone at the backend, logs in and keeps the answer as the session's user. */
    static UserInfo login(String phone) {
        Repository repository = repository();
        repository.sendCode(phone, 0).toBlocking().first();
        Code code = repository.checkVerificationCode(phone, JayBackend.verificationCode(phone), 0).toBlocking().first();
        repository.register(phone, code.getVerificationToken(), "secret1").toBlocking().first();
        UserInfo userInfo = repository.login(phone, "secret1").toBlocking().first();
        UserSessionManager.getInstance().setUserInfo(userInfo);
        return userInfo;
    }

    /** Runs the main looper until done holds (network answers come from other threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks a view and lets the main looper run (ButterKnife's debounce re-arms there). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View content(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view under root that is of type and, for a TextView, shows text (null: any). */
    static <T extends View> T find(View root, Class<T> type, String text) {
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

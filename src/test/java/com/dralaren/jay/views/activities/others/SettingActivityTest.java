package com.dralaren.jay.views.activities.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.AppSession;
import com.dralaren.jay.views.activities.home.HomeActivity;
import com.dralaren.jay.views.utils.UserSessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppSession.startBackend();
        AppSession.login("13800000003");
    }

    @After
    public void tearDown() {
        AppSession.stopBackend();
    }

    @Test
    public void logoutClearsSessionAndHomeMenuShowsLoginAgain() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals(View.GONE, home.get().findViewById(R.id.btnLogin).getVisibility());
        home.pause();
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btnLogout).performClick();
        AppSession.waitFor(activity::isFinishing);
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        home.resume();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void shareAnswerReachesScreenAfterPermissionCheck() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
        activity.findViewById(R.id.lltShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).performClick();
        AppSession.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareWithoutPermissionAsksAgainAfterRefusal() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.lltShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSina).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您未授予权限,无法分享,是否授予?",
                String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }

    @Test
    public void feedbackEmptyIsRefusedAndSentTextClosesScreen() throws Exception {
        final SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        activity.findViewById(R.id.tvActionRight).performClick();
        assertEquals(activity.getString(R.string.suggestion_is_empty), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        activity.etContent.setText("希望多开几站");
        activity.findViewById(R.id.tvActionRight).performClick();
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && activity.getString(R.string.suggest_success)
                .equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppSession.waitFor(activity::isFinishing);
    }

    @Test
    public void aboutShowsVersionName() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("当前版本:1.0.0", activity.tvVersion.getText().toString());
    }
}

/*
 * Drives the settings, suggestion and about screens under Robolectric with the backend rule in
 * place and a user logged in before each test. Tests start a screen through the shared helpers,
 * click its views and then wait on the visible outcome, such as a finishing screen, a toast or the
 * latest dialog, since that outcome may not exist right after the click. The logout test keeps a
 * paused home screen alive across the settings screen, so that resuming it shows whether home
 * reads the session again.
 */
package com.dralaren.jay.views.activities.others;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import com.dralaren.jay.R;
import com.dralaren.jay.views.activities.home.HomeActivity;
import com.dralaren.jay.views.utils.UserSessionManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final TestRule backend = backend();

    @Before
    public void setUp() {
        // Every test starts logged in; the logout test depends on this to see the login button
        // hidden at first.
        login("13800000003");
    }

    @Test
    public void logoutClearsSessionAndHomeMenuShowsLoginAgain() {
        ActivityController<HomeActivity> home = launch(HomeActivity.class, null);
        // Logged in, the home menu hides its login button; this is the baseline the end of the
        // test compares against.
        assertEquals(View.GONE, home.get().findViewById(R.id.btnLogin).getVisibility());
        // Home is paused rather than destroyed, so the login button must come back through its
        // resume, not through a fresh launch.
        home.pause();
        SettingActivity activity = start(SettingActivity.class, null);
        activity.findViewById(R.id.btnLogout).performClick();
        // Logout finishes the settings screen; waiting for that puts the session check after the
        // logout work has run.
        waitFor(activity::isFinishing);
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
        home.resume();
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void shareAnswerReachesScreenAfterPermissionCheck() {
        SettingActivity activity = start(SettingActivity.class, null);
        // the runtime permissions only: no app is granted SYSTEM_ALERT_WINDOW or READ_LOGS at run time
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
        // Only the permissions granted just above are held when the share dialog opens.
        click(activity, R.id.lltShare);
        // Success shows only as a toast, so the test waits on the toast text instead of checking a
        // return value.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWechat).performClick();
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareWithoutPermissionAsksAgainAfterRefusal() {
        SettingActivity activity = start(SettingActivity.class, null);
        click(activity, R.id.lltShare);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSina).performClick();
        // With no permission granted, picking the Sina entry leads to a permission request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The request is answered by hand with its own code and permission list, and a single
        // denied result.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您未授予权限,无法分享,是否授予?",
                String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()));
    }

    @Test
    public void feedbackEmptyIsRefusedAndSentTextClosesScreen() {
        SuggestionActivity activity = start(SuggestionActivity.class, null);
        // An empty send is refused at once with a toast, with no waiting needed.
        activity.findViewById(R.id.tvActionRight).performClick();
        assertEquals(activity.getString(R.string.suggestion_is_empty), ShadowToast.getTextOfLatestToast());

        // Idling the main looper runs anything the first click queued before the text is set and
        // sent again.
        idleMainLooper();
        activity.etContent.setText("希望多开几站");
        activity.findViewById(R.id.tvActionRight).performClick();
        // The instanceof check guards the cast while some other dialog may still be the latest
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && activity.getString(R.string.suggest_success)
                .equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only confirming the success dialog closes the screen.
        waitFor(activity::isFinishing);
    }

    @Test
    public void aboutShowsVersionName() {
        AboutActivity activity = start(AboutActivity.class, null);
        // The about screen prefixes the version name, and the expected text assumes version name
        // 1.0.0 in the test build.
        assertEquals("当前版本:1.0.0", activity.tvVersion.getText().toString());
    }
}

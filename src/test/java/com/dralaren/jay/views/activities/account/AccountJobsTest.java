/*
 * Drives the login, register, reset-password and change-password screens through Robolectric
 * against the backend double, using JobSupport to type, click, wait for io answers and follow
 * started intents. Each test begins with a fresh backend and no stored user through the backend
 * rule. tearDown resets RxJavaHooks because one test swaps the computation scheduler for a
 * TestScheduler. Results are judged by what the app leaves behind: the session in
 * UserSessionManager, the account.login event, finishing screens, and logins the backend accepts
 * or refuses.
 */
package com.dralaren.jay.views.activities.account;

import static com.dralaren.jay.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.dralaren.jay.R;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import jaybackend.JayBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/**
 * 账号的四项功能经由界面跑在后台替身上: 登录、注册、找回密码、修改密码, 以及各界面的输入检查。
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Rule
    public final TestRule backend = backend();

    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Without the reset, the TestScheduler hook would stay in place for later tests, whose
        // computation timers would then never advance.
        RxJavaHooks.reset();
    }

    @Test
    public void loginKeepsUserPostsEventAndCloses() {
        // Registers straight through the repository so the test starts from an existing account.
        register(repository(), "13800000001", PASSWORD);
        final UserInfo[] posted = new UserInfo[1];
        // Subscribed before the screen starts so that the event posted on a successful login is
        // caught.
        RxBus.getInstance().observe(UserInfo.class, "account.login").subscribe(u -> posted[0] = u);
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(app));

        // The right action and the find button must open RegisterActivity in register and reset
        // mode; next consumes each intent, so the later checks start empty.
        click(login, R.id.tvActionRight);
        assertEquals(RegisterActivity.TYPE_REGISTER, next(login, RegisterActivity.class).getIntExtra(RegisterActivity.EXTRA_TYPE, -1));
        click(login, R.id.btn_find);
        assertEquals(RegisterActivity.TYPE_RESET_PASSWORD, next(login, RegisterActivity.class).getIntExtra(RegisterActivity.EXTRA_TYPE, -1));

        type(login, R.id.etPhone, "13800000001");
        // jay2028 is not PASSWORD, so the backend refuses it: a toast appears, the screen stays
        // open and no user is stored.
        type(login, R.id.etPassword, "jay2028");
        click(login, R.id.btnLogin);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(login.isFinishing());
        assertNull(UserSessionManager.getInstance().getUserInfo());

        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btnLogin);
        waitFor(login::isFinishing);
        assertEquals("13800000001", UserSessionManager.getInstance().getUserInfo().getPhone());
        assertEquals("13800000001", posted[0].getPhone());
    }

    @Test
    public void registerWithCodeThenLoginFilledIn() {
        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.createIntent(app, RegisterActivity.TYPE_REGISTER));
        // Installed before the send click, so the countdown started by that click runs on this
        // virtual clock.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        type(register, R.id.etPhone, "13800000002");
        click(register, R.id.btnSendCode);
        Button send = register.findViewById(R.id.btnSendCode);
        // Waiting for the disabled button makes sure the countdown has begun before the clock
        // moves.
        waitFor(() -> !send.isEnabled());
        // Traces the countdown: the first step advances 0 seconds and expects 59, and each later
        // one advances 1 second, so after 58 more steps the label reads 1.
        for (int left = 59; left > 0; left--) {
            clock.advanceTimeBy(left == 59 ? 0 : 1, TimeUnit.SECONDS);
            idleMainLooper();
            assertEquals(app.getString(R.string.activity_register_send_code_disabled, String.valueOf(left)), send.getText().toString());
        }
        // One more second makes 60 in all, which re-enables the button with its original label.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idleMainLooper();
        assertTrue(send.isEnabled());
        assertEquals(app.getString(R.string.activity_register_btn_send_code), send.getText().toString());

        // Typing the code the backend issued for this phone lets the check pass and the flow move
        // to PasswordActivity.
        type(register, R.id.etCode, JayBackend.verificationCode("13800000002"));
        click(register, R.id.btn_next);
        PasswordActivity password = start(PasswordActivity.class, next(register, PasswordActivity.class));
        type(password, R.id.etPassword, PASSWORD);
        type(password, R.id.etPasswordAgain, PASSWORD);
        click(password, R.id.btnFinish);

        // Registration must end by opening LoginActivity with the phone and password already
        // filled in.
        loginFilledIn(next(password, LoginActivity.class), "13800000002", PASSWORD);
    }

    @Test
    public void resetPasswordThenNewPasswordLogsIn() {
        register(repository(), "13800000003", PASSWORD);
        RegisterActivity find = start(RegisterActivity.class, RegisterActivity.createIntent(app, RegisterActivity.TYPE_RESET_PASSWORD));
        type(find, R.id.etPhone, "13800000003");
        click(find, R.id.btnSendCode);
        // Waits until the backend holds a code, since the send request runs off the main thread.
        waitFor(() -> JayBackend.verificationCode("13800000003") != null);
        type(find, R.id.etCode, JayBackend.verificationCode("13800000003"));
        click(find, R.id.btn_next);
        ResetPassActivity reset = start(ResetPassActivity.class, next(find, ResetPassActivity.class));
        type(reset, R.id.etPassword, "jay2028");
        type(reset, R.id.etPasswordAgain, "jay2028");
        click(reset, R.id.btnFinish);

        // The new password must be the one filled in and accepted.
        loginFilledIn(next(reset, LoginActivity.class), "13800000003", "jay2028");
    }

    @Test
    public void changePasswordClosesOnDialogAndOnlyNewLogsIn() {
        login("13800000004");
        ModifyPassActivity modify = start(ModifyPassActivity.class, ModifyPassActivity.createIntent(app));
        type(modify, R.id.etOldPass, PASSWORD);
        type(modify, R.id.etNewPass, "newpass9");
        type(modify, R.id.etNewPassAgain, "newpass9");
        click(modify, R.id.btnUpdate);
        // Success shows a dialog, and its positive button is what closes the screen.
        click(waitForChoice(null).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(modify.isFinishing());

        // Checked through the repository: the MD5 of the new password logs in as the same phone.
        assertEquals("13800000004", repository().login("13800000004", RequestParamsUtils.encryptMd5("newpass9", "utf-8")).toBlocking().single().getPhone());
        // The old password must fail; onErrorReturn turns the error into null so that the
        // assertion can see it.
        assertNull(repository().login("13800000004", RequestParamsUtils.encryptMd5(PASSWORD, "utf-8")).onErrorReturn(e -> null).toBlocking().single());
    }

    @Test
    public void inputMistakesShowTheirMessageAndSendNothing() {
        LoginActivity login = start(LoginActivity.class, LoginActivity.createIntent(app));
        // Checks follow the order in which each screen validates; each call sets only the fields
        // it changes and keeps the earlier ones, so later checks get past the earlier rules.
        check(login, R.id.btnLogin, R.string.input_error_phone_empty, R.id.etPhone, "");
        check(login, R.id.btnLogin, R.string.input_error_phone_format, R.id.etPhone, "1380000");
        check(login, R.id.btnLogin, R.string.input_error_pass_empty, R.id.etPhone, "13800000005", R.id.etPassword, "");
        check(login, R.id.btnLogin, R.string.input_error_pass_format, R.id.etPassword, "jay20");

        RegisterActivity register = start(RegisterActivity.class, RegisterActivity.createIntent(app, RegisterActivity.TYPE_REGISTER));
        check(register, R.id.btnSendCode, R.string.input_error_phone_empty, R.id.etPhone, "");
        // A 10-digit phone starting with 2 fails the format rule.
        check(register, R.id.btnSendCode, R.string.input_error_phone_format, R.id.etPhone, "2380000000");
        check(register, R.id.btn_next, R.string.input_error_code_empty, R.id.etPhone, "13800000005", R.id.etCode, "");
        // No code exists for this phone, which shows that the failed checks sent nothing.
        assertNull(JayBackend.verificationCode("13800000005"));

        // The token is never sent, since every check on this screen stops before a request.
        PasswordActivity password = start(PasswordActivity.class, PasswordActivity.createIntent(app, "13800000005", "token"));
        check(password, R.id.btnFinish, R.string.input_error_new_pass_empty, R.id.etPassword, "");
        check(password, R.id.btnFinish, R.string.input_error_new_pass_format, R.id.etPassword, "jay20");
        check(password, R.id.btnFinish, R.string.input_error_pass_again, R.id.etPassword, PASSWORD, R.id.etPasswordAgain, "jay2028");

        ResetPassActivity reset = start(ResetPassActivity.class, ResetPassActivity.createIntent(app, "13800000005", "token"));
        check(reset, R.id.btnFinish, R.string.input_error_pass_again, R.id.etPassword, PASSWORD, R.id.etPasswordAgain, "jay2028");

        ModifyPassActivity modify = start(ModifyPassActivity.class, ModifyPassActivity.createIntent(app));
        check(modify, R.id.btnUpdate, R.string.input_error_old_pass_empty, R.id.etOldPass, "");
        check(modify, R.id.btnUpdate, R.string.input_error_new_pass_empty, R.id.etOldPass, PASSWORD, R.id.etNewPass, "");
        check(modify, R.id.btnUpdate, R.string.input_error_new_pass_format, R.id.etNewPass, "jay20");
        check(modify, R.id.btnUpdate, R.string.input_error_pass_again, R.id.etNewPass, "jay2028", R.id.etNewPassAgain, "jay2029");
    }

    /** 填入 (id, 文字) 对后点按钮: 只出提示, 不发请求(没有加载框)、不开新界面 */
    private void check(Activity activity, int button, int message, Object... fields) {
        // fields holds view id and text pairs, and all of them are typed before the click.
        for (int i = 0; i < fields.length; i += 2) {
            type(activity, (Integer) fields[i], (String) fields[i + 1]);
        }
        // Resetting first makes sure the asserted toast comes from this click.
        ShadowToast.reset();
        click(activity, button);
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
        // No dialog at all means no loading box appeared, so no request began.
        assertNull(ShadowDialog.getLatestDialog());
        // This also consumes any started intent, and there must be none.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void loginFilledIn(Intent intent, String phone, String pass) {
        LoginActivity login = start(LoginActivity.class, intent);
        assertEquals(phone, ((EditText) login.findViewById(R.id.etPhone)).getText().toString());
        assertEquals(pass, ((EditText) login.findViewById(R.id.etPassword)).getText().toString());
        click(login, R.id.btnLogin);
        // Finishing marks the filled-in login as accepted, after which the stored user is checked.
        waitFor(login::isFinishing);
        assertEquals(phone, UserSessionManager.getInstance().getUserInfo().getPhone());
    }
}

/*
 * Last step of setting a password: the page shows the phone number it was started for and takes a
 * new password twice. It hands both passwords, together with the phone and the token from the
 * Intent, to PasswordPresenter. When the presenter calls onPasswordVerified, the login page starts
 * with the phone and the new password, so its form comes up filled in. Input-check codes and
 * errors are shown against lltPasswordParent. The presenter is cancelled when the page is
 * destroyed.
 */
package com.dralaren.jay.views.activities.account;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerPasswordComponent;
import com.dralaren.jay.injector.modules.PasswordModule;
import com.dralaren.jay.mvp.presenters.PasswordPresenter;
import com.dralaren.jay.mvp.views.PasswordView;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;

import icepick.State;

import javax.inject.Inject;

/**
 * Password page
 */
public class PasswordActivity extends ToolbarActivity implements PasswordView {
    @BindView(R.id.tvActionTitle) TextView tvActionTitle;
    @BindView(R.id.tvPhone) TextView tvPhone;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.etPasswordAgain) EditText etPasswordAgain;
    @BindView(R.id.lltPasswordParent) LinearLayout lltPasswordParent;

    @Inject PasswordPresenter presenter;

    public final static String EXTRA_PHONE = "phone";
    public final static String EXTRA_TOKEN = "token";
    /**
     * Both are filled from the Intent in readIntentExtras and kept across recreation. The token is
     * only forwarded to the presenter.
     */
    @State String phone;
    @State String token;

    public static Intent createIntent(Context context, String phone, String token) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_PHONE, phone);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerPasswordComponent.builder()
                .appComponent(appComponent)
                .passwordModule(new PasswordModule(this))
                .build()
                .injectPasswordActivity(this);
   }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        token = getIntent().getStringExtra(EXTRA_TOKEN);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this, this);
        tvPhone.setText(getString(R.string.activity_password_phone_text, phone));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The title reuses the register page's title string.
        tvActionTitle.setText(R.string.activity_register_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    public void onPasswordVerified() {
        // setFlags replaces any flags already on the Intent. With FLAG_ACTIVITY_CLEAR_TOP, if a
        // LoginActivity is already in the task, the activities above it, this one included, are
        // removed. Under the standard launch mode that LoginActivity is recreated with this
        // Intent, so its readIntentExtras picks up the phone and password.
        startActivity(LoginActivity
                .createIntent(context, phone, etPassword.getText().toString())
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    protected void onDestroy() {
        // cancel runs before super.onDestroy(), as on the change-password page.
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void showError(Throwable error) {
        CommThrowManager.showError(error, lltPasswordParent,
                        getString(R.string.register_fail));
    }

    @Override
    public void showState(int code) {
        // input check result codes reported by the presenter
        switch (code) {
            case STATE_PASSWORD_EMPTY:
                ToastUtils.show(lltPasswordParent,
                        R.string.input_error_new_pass_empty);
                break;
            case STATE_PASSWORD_TOO_SHORT:
                ToastUtils.show(lltPasswordParent,
                        R.string.input_error_new_pass_format);
                break;
            case STATE_PASSWORDS_DIFFER:
                ToastUtils.show(lltPasswordParent,
                        R.string.input_error_pass_again);
                break;
        }
    }

    @OnClick(R.id.btnFinish)
    public void onClick() {
        InputMethodUtils.hideSoftInput(this);
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();
        // phone and token come from the fields filled by readIntentExtras, not from any input on
        // this page.
        presenter.changePassword(phone, password, passwordAgain, token);
    }
}

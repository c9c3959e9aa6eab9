/*
 * Login screen that takes a phone number and password, hands them to the injected LoginPresenter,
 * and reacts to the presenter's callbacks through the LoginView methods. readIntentExtras fills
 * the phone and pass fields from the launching Intent, and Icepick keeps them across recreation.
 * initViews then copies any non-null value into the input fields, so a caller such as
 * PasswordActivity can prefill the form. On success the session is stored, a login event is posted
 * and the page closes. Errors and input-check codes are shown against the lltLogin layout.
 */
package com.dralaren.jay.views.activities.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.EventConstants;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerLoginComponent;
import com.dralaren.jay.injector.modules.LoginModule;
import com.dralaren.jay.mvp.presenters.LoginPresenter;
import com.dralaren.jay.mvp.views.LoginView;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;
import com.dralaren.jay.views.utils.UserSessionManager;
import com.dralaren.jay.views.utils.rxbus.RxBus;

import icepick.State;

import javax.inject.Inject;

/**
 * Login page
 */
public class LoginActivity extends ToolbarActivity implements LoginView {
    @BindView(R.id.tvActionTitle) TextView tvActionTitle;
    @BindView(R.id.tvActionRight) TextView tvActionRight;
    @BindView(R.id.etPhone) EditText etPhone;
    @BindView(R.id.etPassword) EditText etPassword;
    @BindView(R.id.lltLogin) LinearLayout lltLogin;
    /**
     * injectComponent fills this field, and initViews uses it, so injection has to happen before
     * initViews runs.
     */
    @Inject LoginPresenter presenter;

    public final static String EXTRA_PHONE = "phone";
    public final static String EXTRA_PASSWORD = "password";
    public final static String EXTRA_INVALID = "invalid";

    /**
     * Either field may be null when the Intent has no such extra; initViews then leaves that input
     * empty.
     */
    @State String phone;
    @State String pass;

    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Prefills the form: phone goes to EXTRA_PHONE, and password goes to EXTRA_PASSWORD and ends
     * up in the password field.
     */
    public static Intent createIntent(Context context, String phone, String password) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_PASSWORD, password);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the login component on top of the app-wide component, passing this activity to
        // LoginModule, and then fills the @Inject presenter field.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .injectLoginActivity(this);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this, this);
        if (phone != null) {
            etPhone.setText(phone);
        }
        if (pass != null) {
            etPassword.setText(pass);
        }
    }

    @Override
    protected void readIntentExtras() {
        // super runs first, so the base class reads its own extras before this page's. A missing
        // extra yields null.
        super.readIntentExtras();
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        pass = getIntent().getStringExtra(EXTRA_PASSWORD);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvActionTitle.setText(R.string.activity_login_title);
        tvActionRight.setText(R.string.activity_login_bar_right_btn_text);
        // The right action is made visible here. Its click opens registration through onClick.
        tvActionRight.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btnLogin, R.id.btn_find, R.id.tvActionRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                InputMethodUtils.hideSoftInput(view);
                // These locals shadow the phone and pass fields, which keep the values that came
                // from the Intent or the saved state.
                String phone = etPhone.getText().toString();
                String pass = etPassword.getText().toString();
                presenter.login(phone, pass);
                break;
            case R.id.btn_find:
                // Both this button and the toolbar's right action open RegisterActivity. They
                // differ only in the type, TYPE_RESET_PASSWORD here and TYPE_REGISTER below.
                startActivity(RegisterActivity.createIntent(context, RegisterActivity.TYPE_RESET_PASSWORD));
                break;
            case R.id.tvActionRight:
                startActivity(RegisterActivity.createIntent(context, RegisterActivity.TYPE_REGISTER));
                break;
        }
    }

    /**
     * The session is stored before ACCOUNT_LOGIN_EVENT is posted, so subscribers reading
     * UserSessionManager already see the new user. The page then closes.
     */
    @Override
    public void showUserInfo(UserInfo info) {
        UserSessionManager.getInstance().setUserInfo(info);
        RxBus.getInstance().post(info, EventConstants.ACCOUNT_LOGIN_EVENT);
        finish();
    }

    @Override
    public void showError(Throwable error) {
        // Passes the login_fail text along with the error, with lltLogin as the view to show it
        // against.
        CommThrowManager.showError(error, lltLogin,
                getString(R.string.login_fail));
    }

    @Override
    public void showState(int code) {
        // input check result codes reported by the presenter
        switch (code) {
            case STATE_PHONE_EMPTY:
                ToastUtils.show(lltLogin, R.string.input_error_phone_empty);
                break;
            case STATE_PHONE_INVALID:
                ToastUtils.show(lltLogin, R.string.input_error_phone_format);
                break;
            case STATE_PASSWORD_EMPTY:
                ToastUtils.show(lltLogin, R.string.input_error_pass_empty);
                break;
            case STATE_PASSWORD_TOO_SHORT:
                ToastUtils.show(lltLogin, R.string.input_error_pass_format);
                break;
        }
    }
}

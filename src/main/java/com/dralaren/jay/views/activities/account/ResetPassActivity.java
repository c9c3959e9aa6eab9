/*
 * Last screen of the password reset, reached from RegisterActivity's onCodeVerified with the
 * verified phone and token. It shows the phone and, on the finish button, passes both typed
 * passwords together with phone and token to ResetPassPresenter. The presenter answers through
 * PasswordView: showState for input problems, showError for failures, and onPasswordVerified to go
 * to LoginActivity with the phone and new password.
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
import com.dralaren.jay.injector.components.DaggerResetPassComponent;
import com.dralaren.jay.injector.modules.ResetPassModule;
import com.dralaren.jay.mvp.presenters.ResetPassPresenter;
import com.dralaren.jay.mvp.views.PasswordView;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;

import icepick.State;

import javax.inject.Inject;

public class ResetPassActivity extends ToolbarActivity implements PasswordView {

    /**
     * Saved and restored with the activity state, and set from the intent in readIntentExtras.
     */
    @State
    String phone;
    @State
    String token;

    public final static String EXTRA_PHONE = "phone";
    public final static String EXTRA_TOKEN = "token";


    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.lltPasswordParent)
    LinearLayout lltPasswordParent;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etPasswordAgain)
    EditText etPasswordAgain;

    @Inject
    ResetPassPresenter presenter;

    /**
     * Either extra reads back as null in readIntentExtras if it is missing.
     */
    public static Intent createIntent(Context context, String phone,String token) {
        Intent intent = new Intent(context,ResetPassActivity.class);
        intent.putExtra(EXTRA_TOKEN,token);
        intent.putExtra(EXTRA_PHONE,phone);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerResetPassComponent.builder()
                .appComponent(appComponent)
                .resetPassModule(new ResetPassModule(this))
                .build()
                .injectResetPassActivity(this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        phone = getIntent().getStringExtra(EXTRA_PHONE);
        token = getIntent().getStringExtra(EXTRA_TOKEN);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this,this);
        // Uses the phone set in readIntentExtras.
        tvPhone.setText(getString(R.string.activity_password_phone_text, phone));
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tvActionTitle.setText(R.string.reset_pass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pass;
    }

    @OnClick(R.id.btnFinish)
    public void onClick() {
        InputMethodUtils.hideSoftInput(this);
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();
        // Both passwords go to the presenter as typed; problems with them come back through
        // showState.
        presenter.resetPassword(phone,password,passwordAgain,token);
    }

    @Override
    public void onPasswordVerified() {
        // The password is read from the field again here, so it is what the field holds when
        // verification returns. With FLAG_ACTIVITY_CLEAR_TOP, if LoginActivity is already in the
        // task, the activities above it, including this one, are closed.
        startActivity(LoginActivity.createIntent(context,phone,etPassword.getText().toString()).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override
    public void showError(Throwable error) {
        CommThrowManager.showError(error, lltPasswordParent,getString(R.string.reset_pass_fail));
    }

    @Override
    public void showState(int state) {
        // 1: new password empty, 2: new password format invalid, 3: passwords do not match
        switch (state) {
            // Any other state value shows nothing.
            case STATE_PASSWORD_EMPTY:
                ToastUtils.show(lltPasswordParent, R.string.input_error_new_pass_empty);
                break;
            case STATE_PASSWORD_TOO_SHORT:
                ToastUtils.show(lltPasswordParent, R.string.input_error_new_pass_format);
                break;
            case STATE_PASSWORDS_DIFFER:
                ToastUtils.show(lltPasswordParent, R.string.input_error_pass_again);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is cancelled before the superclass teardown.
        presenter.cancel();
        super.onDestroy();
    }
}

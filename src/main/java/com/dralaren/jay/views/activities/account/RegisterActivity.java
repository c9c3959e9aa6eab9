/*
 * Screen for entering a phone number and a verification code, used for registration or password
 * reset depending on type. Clicks pass the input to the injected RegisterPresenter, which answers
 * through the RegisterView callbacks. showCodeSent, showCountdown and onCountdownFinished drive
 * the send-code button, and showCodeState and the error callbacks show messages on the parent
 * layout. onCodeVerified opens PasswordActivity or ResetPassActivity with the phone and token.
 * presenter is injected in injectComponent and attached in initViews; type is read from the intent
 * and kept through saved state.
 */
package com.dralaren.jay.views.activities.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerRegisterComponent;
import com.dralaren.jay.injector.modules.RegisterModule;
import com.dralaren.jay.mvp.presenters.RegisterPresenter;
import com.dralaren.jay.mvp.views.RegisterView;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;

import icepick.State;

import javax.inject.Inject;

public class RegisterActivity extends ToolbarActivity implements RegisterView{

    /**
     * Values for type: they pick the toolbar title, and they are passed to the presenter with each
     * request.
     */
    public final static int TYPE_REGISTER = 0;
    public final static int TYPE_RESET_PASSWORD = 1;
    public final static String EXTRA_TYPE = "type";

    @BindView(R.id.tvActionTitle)
    TextView tvActionTitle;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.lltRegisterParent)
    LinearLayout lltRegisterParent;

    @Inject
    RegisterPresenter presenter;

    /**
     * Saved and restored with the activity state; readIntentExtras sets it from EXTRA_TYPE.
     */
    @State
    int type;

    /**
     * type should be TYPE_REGISTER or TYPE_RESET_PASSWORD. Any other value gets the reset title
     * and no next screen in onCodeVerified.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerRegisterComponent.builder()
                .appComponent(appComponent)
                .registerModule(new RegisterModule(this))
                .build()
                .injectRegisterActivity(this);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this,this);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // A missing extra defaults to TYPE_REGISTER.
        type = getIntent().getIntExtra(EXTRA_TYPE,TYPE_REGISTER);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Relies on type having been read from the intent before this runs.
        tvActionTitle.setText(type == TYPE_REGISTER ? R.string.activity_register_title : R.string.activity_login_btn_find_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_next,R.id.btnSendCode})
    public void onClick(View view) {
        // Hides the keyboard for both buttons before dispatching on the clicked id.
        InputMethodUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.btnSendCode:
                // The phone is sent exactly as typed, with no trimming.
                String phone = etPhone.getText().toString();
                presenter.sendCode(phone,type);
                break;
            case R.id.btn_next:
                // Reuses the phone variable declared in the send-code case, because the cases of a
                // switch share one scope. It has to be assigned again here, since the earlier
                // assignment did not run on this path.
                phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                presenter.verifyCode(phone,code,type);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.cancel();
        super.onDestroy();
    }

    @Override
    public void showCodeSent() {
        // Only onCountdownFinished enables the button again.
        btnSendCode.setEnabled(false);
    }

    @Override
    public void showCountdown(int time) {
        // time is formatted into the disabled-label string; for example, showCountdown(42) fills
        // it with "42".
        btnSendCode.setText(getString(R.string.activity_register_send_code_disabled, String.valueOf(time)));
    }

    @Override
    public void onCountdownFinished() {
        btnSendCode.setEnabled(true);
        btnSendCode.setText(R.string.activity_register_btn_send_code);
    }

    @Override
    public void showError(Throwable error) {
        CommThrowManager.showError(error, lltRegisterParent,getString(R.string.send_fail));
    }

    @Override
    public void showCodeError(Throwable error) {
        CommThrowManager.showError(error, lltRegisterParent,getString(R.string.check_fail));
    }

    @Override
    public void onCodeVerified(String token) {
        if (type == TYPE_REGISTER) {
            // Both next screens get the phone as the field holds it now, which may differ from the
            // text sent earlier if the user edited it.
            startActivity(PasswordActivity.createIntent(context,etPhone.getText().toString(),token));
        } else if (type == TYPE_RESET_PASSWORD) {
            startActivity(ResetPassActivity.createIntent(context,etPhone.getText().toString(),token));
        }
        // Runs after either branch, and also when type matched neither branch and no screen was
        // opened.
        presenter.cancel();
    }

    @Override
    public void showCodeState(int state) {
        // 1: phone empty, 2: phone format invalid, 3: code empty
        switch (state) {
            // Any other state value shows nothing.
            case STATE_PHONE_EMPTY:
                ToastUtils.show(lltRegisterParent, R.string.input_error_phone_empty);
                break;
            case STATE_PHONE_INVALID:
                ToastUtils.show(lltRegisterParent, R.string.input_error_phone_format);
                break;
            case STATE_CODE_EMPTY:
                ToastUtils.show(lltRegisterParent, R.string.input_error_code_empty);
                break;
        }
    }
}

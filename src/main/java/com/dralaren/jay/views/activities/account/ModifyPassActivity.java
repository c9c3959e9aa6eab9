/*
 * Change-password screen: the button handler collects the old password and the new one typed
 * twice, and ModifyPassPresenter checks and submits them. The presenter answers through the
 * ModifyPassView methods. showState handles input-check codes and showError handles failures.
 * onPasswordModified shows a confirmation dialog whose button closes the page. The presenter is
 * attached in initViews and cancelled in onDestroy.
 */
package com.dralaren.jay.views.activities.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.injector.components.DaggerModifyPassComponent;
import com.dralaren.jay.injector.modules.ModifyPassModule;
import com.dralaren.jay.mvp.presenters.ModifyPassPresenter;
import com.dralaren.jay.mvp.views.ModifyPassView;
import com.dralaren.jay.utils.DialogUtils;
import com.dralaren.jay.utils.InputMethodUtils;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.dralaren.jay.views.utils.CommThrowManager;

import javax.inject.Inject;

/**
 * Modify Password
 */
public class ModifyPassActivity extends ToolbarActivity implements ModifyPassView {
    @BindView(R.id.etOldPass) EditText etOldPass;
    @BindView(R.id.etNewPass) EditText etNewPass;
    @BindView(R.id.etNewPassAgain) EditText etNewPassAgain;
    @BindView(R.id.lltModify) LinearLayout lltModify;

    @Inject ModifyPassPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ModifyPassActivity.class);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Unlike the login and password pages, ModifyPassModule is built without the activity.
        // injectModifyPassActivity fills the presenter field.
        DaggerModifyPassComponent.builder()
            .appComponent(appComponent)
            .modifyPassModule(new ModifyPassModule())
            .build()
            .injectModifyPassActivity(this);
    }

    @Override
    public void initViews() {
        presenter.attachActivity(this, this);
        // tvTitle is not declared here, so it is inherited from ToolbarActivity.
        tvTitle.setText(R.string.update_pass);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pass;
    }

    @Override
    protected void onDestroy() {
        // cancel runs before super.onDestroy(), while the activity is still fully alive.
        presenter.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.btnUpdate)
    public void onClick() {
        // Takes the activity rather than a view, since this handler receives no clicked view.
        InputMethodUtils.hideSoftInput(this);
        String oldPass = etOldPass.getText().toString();
        String newPass = etNewPass.getText().toString();
        String newPassAgain = etNewPassAgain.getText().toString();
        // All three strings are passed as typed, even when empty. The checks behind the STATE_
        // codes are not made here.
        presenter.modifyPassword(oldPass, newPass, newPassAgain);
    }

    @Override
    public void onPasswordModified() {
        // The dialog's click listener finishes the page, so the page stays open until the user
        // taps the confirmation.
        DialogUtils.createAlertDialog(context, getString(R.string.update_success),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        ).show();
    }

    @Override
    public void showError(Throwable throwable) {
        CommThrowManager.showError(throwable, lltModify,
                getString(R.string.update_pass_fail));
    }

    @Override
    public void showState(int code) {
        // input check result codes reported by the presenter
        switch (code) {
            case STATE_OLD_PASSWORD_EMPTY:
                ToastUtils.show(lltModify,
                        R.string.input_error_old_pass_empty);
                break;
            case STATE_NEW_PASSWORD_EMPTY:
                ToastUtils.show(lltModify,
                        R.string.input_error_new_pass_empty);
                break;
            case STATE_NEW_PASSWORD_TOO_SHORT:
                ToastUtils.show(lltModify,
                        R.string.input_error_new_pass_format);
                break;
            case STATE_PASSWORDS_DIFFER:
                ToastUtils.show(lltModify,
                        R.string.input_error_pass_again);
                break;
        }
    }
}

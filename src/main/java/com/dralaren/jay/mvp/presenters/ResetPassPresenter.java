/*
 * Validates a new password pair and, when it passes, submits a password reset through the base
 * executor. It tells a PasswordView either which check failed or that the reset succeeded.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GetResetPasswordResult;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.PasswordView;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

public class ResetPassPresenter extends BasePresenter<PasswordView> {
    private final GetResetPasswordResult getResetPasswordResult;

    public ResetPassPresenter(GetResetPasswordResult getResetPasswordResult) {
        this.getResetPasswordResult = getResetPasswordResult;
    }

    public void resetPassword(String mobile, String password, String twicePassword, String verificationToken) {
        // Checks run in order and stop at the first failure: empty, then shorter than 6
        // characters, then mismatch. For example, "abc12" is reported as too short even if the
        // second entry differs, and a null twicePassword counts as a mismatch.
        if (StringUtils.isEmpty(password))
            view.showState(PasswordView.STATE_PASSWORD_EMPTY);
        else if (password.length() < 6)
            view.showState(PasswordView.STATE_PASSWORD_TOO_SHORT);
        else if (!password.equals(twicePassword))
            view.showState(PasswordView.STATE_PASSWORDS_DIFFER);
        else {
            ensureExecutor();
            // The mobile number and verification token are sent unchecked. The password is not
            // sent as typed but as the output of RequestParamsUtils.encryptMd5 with a utf-8
            // charset name.
            getResetPasswordResult.setResetParams(mobile, RequestParamsUtils.encryptMd5(password, "utf-8"), verificationToken);
            executor.execute(getResetPasswordResult, new SimpleSubscriber() {
                @Override
                public void onNext(Object result) {
                    handleResult((JsonEntity) result);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    view.showError(e);
                }

                public void handleResult(JsonEntity result) {
                    view.onPasswordVerified();
                }
            }).showLoading("", false);
        }
    }

}

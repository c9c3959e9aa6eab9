/*
 * Checks a new password locally and submits it with the mobile number and verification code
 * through GetRegisterResult, hashing the password with MD5 first. Failed local checks are reported
 * as view states, success ends in onPasswordVerified and request errors go to showError.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.GetRegisterResult;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.PasswordView;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

public class PasswordPresenter extends BasePresenter<PasswordView> {
    /**
     * Holds the request parameters, which are set on it just before each execution.
     */
    private final GetRegisterResult registerResult;

    public PasswordPresenter(GetRegisterResult registerResult) {
        this.registerResult = registerResult;
    }

    // states: 1 password empty, 2 password too short, 3 confirmation differs
    public void changePassword(String mobile, String password, String confirmPassword, String verifyCode) {
        // Only the password is checked, with the same six-character minimum as
        // ModifyPassPresenter; mobile and verifyCode are forwarded unchanged.
        if (StringUtils.isEmpty(password)) {
            view.showState(PasswordView.STATE_PASSWORD_EMPTY);
        } else if (password.length() < 6) {
            view.showState(PasswordView.STATE_PASSWORD_TOO_SHORT);
        } else if (!password.equals(confirmPassword)) {
            view.showState(PasswordView.STATE_PASSWORDS_DIFFER);
        } else {
            ensureExecutor();
            // Only the hash is sent; confirmPassword serves only the local equality check.
            registerResult.setRegisterParams(mobile, RequestParamsUtils.encryptMd5(password, "utf-8"), verifyCode);
            executor.execute(registerResult, new SimpleSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((JsonEntity) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.showError(e);
                        }
                    }
            ).showLoading("", false);
        }
    }

    public void handleResponse(JsonEntity response) {
        view.onPasswordVerified();
    }
}

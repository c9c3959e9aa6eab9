/*
 * Validates a phone-number login form and runs the login use case through the shared executor,
 * handing the resulting UserInfo or error to the LoginView.
 */
package com.dralaren.jay.mvp.presenters;

import android.text.TextUtils;

import com.dralaren.jay.GetLoginInfo;
import com.dralaren.jay.entities.UserInfo;
import com.dralaren.jay.mvp.views.LoginView;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.utils.VerificationUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

public class LoginPresenter extends BasePresenter<LoginView> {
    private final GetLoginInfo loginUseCase;

    public LoginPresenter(GetLoginInfo loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    public void login(String username, String password) {
        // Checks run in a fixed order and stop at the first failure: empty phone, invalid phone,
        // empty password, then a password under 6 characters. For example, a 5-character password
        // yields STATE_PASSWORD_TOO_SHORT.
        if (TextUtils.isEmpty(username)) {
            view.showState(LoginView.STATE_PHONE_EMPTY);
            return;
        }

        if (!VerificationUtils.isValidMobile(username)) {
            view.showState(LoginView.STATE_PHONE_INVALID);
            return;
        }

        if (TextUtils.isEmpty(password)) {
            view.showState(LoginView.STATE_PASSWORD_EMPTY);
            return;
        }

        if (password.length() < 6) {
            view.showState(LoginView.STATE_PASSWORD_TOO_SHORT);
            return;
        }

        ensureExecutor();
        // The password is hashed with RequestParamsUtils.encryptMd5 using UTF-8 before it is
        // stored on the use case, so the plain password never reaches the use case.
        loginUseCase.setCredentials(username, RequestParamsUtils.encryptMd5(password, "utf-8"));

        executor.execute(
                loginUseCase,
                new SimpleSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onLoginSuccess((UserInfo) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showError(e);
                    }

                    public void onLoginSuccess(UserInfo userInfo) {
                        view.showUserInfo(userInfo);
                    }
                }).showLoading("正在登录", false);
    }
}

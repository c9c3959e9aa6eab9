/*
 * Checks a password change locally and, only if every check passes, sends MD5 hashes of the old
 * and new passwords through ModifyPassCase on the executor. Each failed check reports a single
 * state to the view and stops there, and success ends in onPasswordModified.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.ModifyPassCase;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.ModifyPassView;
import com.dralaren.jay.rest.utils.RequestParamsUtils;
import com.dralaren.jay.utils.StringUtils;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class ModifyPassPresenter extends BasePresenter<ModifyPassView> {

    /**
     * Carries the request parameters, which are set on it right before each execution.
     */
    final ModifyPassCase modifyPassCase;

    @Inject
    public ModifyPassPresenter(ModifyPassCase modifyPassCase) {
        this.modifyPassCase = modifyPassCase;
    }

    // states: 1 old password empty, 2 new password empty, 3 new password too short, 4 confirmation differs
    public void modifyPassword(String oldPassword, String newPassword, String confirmPassword) {
        // Checks run in order and only the first failure is shown: an empty old password together
        // with a 3-character new password reports only the old-password state.
        if (StringUtils.isEmpty(oldPassword)) {
            this.view.showState(ModifyPassView.STATE_OLD_PASSWORD_EMPTY);
        } else if (StringUtils.isEmpty(newPassword)) {
            this.view.showState(ModifyPassView.STATE_NEW_PASSWORD_EMPTY);
        } else if (newPassword.length() < 6) {
            this.view.showState(ModifyPassView.STATE_NEW_PASSWORD_TOO_SHORT);
        } else if (!newPassword.equals(confirmPassword)) {
            this.view.showState(ModifyPassView.STATE_PASSWORDS_DIFFER);
        } else {
            ensureExecutor();
            // Both passwords are hashed with UTF-8 encoding before they leave the presenter; the
            // confirmation is only used for the local comparison.
            modifyPassCase.setPasswords(RequestParamsUtils.encryptMd5(
                    oldPassword, "utf-8"), RequestParamsUtils.encryptMd5(
                    newPassword, "utf-8"));
            this.executor.execute(modifyPassCase,
                    new SimpleSubscriber() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((JsonEntity) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showError(e);
                        }
                    }).showLoading("", false);
        }
    }

    public void handleResponse(JsonEntity response) {
        view.onPasswordModified();
    }
}

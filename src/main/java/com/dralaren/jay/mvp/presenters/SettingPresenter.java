/*
 * Logs the user out through the base presenter's executor, showing a loading message while the
 * UserLogout request runs. It reports either success or the error to a SettingView.
 */
package com.dralaren.jay.mvp.presenters;

import com.dralaren.jay.UserLogout;
import com.dralaren.jay.entities.JsonEntity;
import com.dralaren.jay.mvp.views.SettingView;
import com.dralaren.jay.views.utils.SimpleSubscriber;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingView> {
    final UserLogout userLogout;
    @Inject
    public SettingPresenter(UserLogout logout) {
        userLogout = logout;
    }

    public void logout(){
        ensureExecutor();
        // The request takes no parameters, so the same injected UserLogout is reused on every
        // call.
        executor.execute(userLogout, new SimpleSubscriber() {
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
                view.showLogoutSuccess();
            }
        }).showLoading("正在登出...", false);
    }
}

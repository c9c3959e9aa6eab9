/*
 * Reports that logging out succeeded, or the error if it failed.
 */
package com.dralaren.jay.mvp.views;

public interface SettingView extends BaseView {

    void showLogoutSuccess();

    void showError(Throwable e);
}

/*
 * Base Activity that runs a fixed setup sequence in onCreate and owns one reusable progress
 * dialog.
 */
package com.dralaren.jay.views.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dralaren.jay.ApplicationContext;
import com.dralaren.jay.injector.components.AppComponent;

import icepick.Icepick;

/**
 * 所有界面的基类。onCreate 依次: 布局(getLayoutId)、ButterKnife 绑定、注入(injectComponent)、
 * 读取 Intent 参数(readIntentExtras)、Icepick 恢复 @State 字段、initData、initViews。
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context context;

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any hook runs, so subclasses can use it in the inject and init methods.
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Injection comes after binding and before readIntentExtras, so injected objects are ready
        // when the intent values and initData use them.
        injectComponent(ApplicationContext.from(this).getAppComponent());
        readIntentExtras();
        // 恢复的 @State 值覆盖从 Intent 读到的值
        Icepick.restoreInstanceState(this, savedInstanceState);
        // initData runs before initViews, so views are set up with the data and restored state
        // already in place.
        initData();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed Activity.
        hideLoading();
        super.onDestroy();
    }

    protected abstract void injectComponent(AppComponent appComponent);

    protected abstract int getLayoutId();

    protected void readIntentExtras() {
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    /**
     * 显示加载对话框, 已显示时只更新文字
     */
    protected void showLoading(String message, boolean cancelable) {
        // Created on first use and then reused for every later call.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

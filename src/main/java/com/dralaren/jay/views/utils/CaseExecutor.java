/*
 * Runs use cases for a screen, counting how many are in flight and keeping every subscription in
 * one CompositeSubscription so that cancelAll stops them together. The optional progress dialog
 * shows only while that count is positive and is dismissed when the last use case ends or all are
 * cancelled. Show calls must therefore come after execute.
 */
package com.dralaren.jay.views.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dralaren.jay.UseCase;

import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 执行用例: 订阅用例的 Observable, 保存订阅以便一起取消; 需要时显示加载对话框,
 * 所有请求结束后关闭
 */
public class CaseExecutor {

    private final Activity activity;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private ProgressDialog loadingDialog;
    /**
     * Number of executed use cases that have not yet completed or errored.
     */
    private int running = 0;
    private boolean finishOnCancel = false;

    public CaseExecutor(Activity activity) {
        this.activity = activity;
    }

    public CaseExecutor execute(UseCase useCase, Subscriber subscriber) {
        running++;
        // doAfterTerminate fires after the subscriber's onCompleted or onError. With two cases
        // running, the first to end leaves 1 and keeps the dialog, and the second reaches 0 and
        // dismisses it.
        subscriptions.add(useCase.execute().doAfterTerminate(new Action0() {
            @Override
            public void call() {
                running--;
                if (running <= 0) {
                    hideLoading();
                }
            }
        }).subscribe(subscriber));
        // Returns itself so a show call can follow in the same chain.
        return this;
    }

    public void showLoading() {
        showLoading("", false);
    }

    /**
     * 请求未结束时显示加载对话框; 可取消时, 用户取消即取消所有请求
     */
    public void showLoading(String message, boolean cancelable) {
        show(message, cancelable, false);
    }

    /**
     * 可取消的加载对话框, 取消时同时关闭界面
     */
    public void showDialogFinishOnCancel(String message) {
        show(message, true, true);
    }

    private void show(String message, boolean cancelable, boolean finish) {
        // With nothing to wait for, or no live Activity to host it, no dialog is shown.
        if (running <= 0 || activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelAll();
                    if (finishOnCancel) {
                        activity.finish();
                    }
                }
            });
        }
        // Set on every call, so the latest show decides whether cancelling closes the screen.
        finishOnCancel = finish;
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelAll() {
        // clear unsubscribes everything but keeps the composite usable for later execute calls.
        // The count is reset because the cleared cases will never terminate.
        subscriptions.clear();
        running = 0;
        hideLoading();
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

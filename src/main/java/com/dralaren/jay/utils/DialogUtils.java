/*
 * Builds the app's alert, confirm and loading dialogs without showing them. Every alert and
 * confirm variant ends in createTitledConfirmDialog, passing null for whatever it lacks. Button
 * clicks go through forward, so callers supply plain View.OnClickListener objects that receive the
 * clicked Button.
 */
package com.dralaren.jay.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 页面用到的对话框; 返回的对话框由调用者 show. 按钮点击后对话框关闭, 再调用传入的监听器 (可为 null).
 */
public class DialogUtils {

    /**
     * 只有 "确定" 按钮的提示
     */
    public static Dialog createAlertDialog(Context context, String message, View.OnClickListener listener) {
        return createTitledAlertDialog(context, null, message, "确定", listener);
    }

    public static Dialog createTitledAlertDialog(Context context, String title, String message,
                                                 String positive, View.OnClickListener positiveListener) {
        return createTitledConfirmDialog(context, title, message, positive, positiveListener, null, null);
    }

    public static Dialog createConfirmDialog(Context context, String message,
                                             String positive, View.OnClickListener positiveListener,
                                             String negative, View.OnClickListener negativeListener) {
        return createTitledConfirmDialog(context, null, message, positive, positiveListener, negative, negativeListener);
    }

    public static Dialog createTitledConfirmDialog(Context context, String title, String message,
                                                   String positive, View.OnClickListener positiveListener,
                                                   String negative, View.OnClickListener negativeListener) {
        // 标题或取消按钮的文字为 null 时不显示该项
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive, forward(positiveListener))
                .setNegativeButton(negative, forward(negativeListener))
                .create();
    }

    public static Dialog createLoadingDialog(Context context) {
        // Shows an indeterminate spinner with a fixed loading text, and cancelability is left at
        // the ProgressDialog default.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setIndeterminate(true);
        return dialog;
    }

    /**
     * 把对话框按钮的点击交给 View.OnClickListener, 传入被点的按钮
     */
    private static DialogInterface.OnClickListener forward(final View.OnClickListener listener) {
        // which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE, and getButton maps it back
        // to the Button view. The cast holds because this class attaches the wrapper only to
        // AlertDialog buttons.
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a null listener the button still closes the dialog, because AlertDialog
                // dismisses itself after a button click.
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}

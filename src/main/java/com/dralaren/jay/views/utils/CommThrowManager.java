/*
 * Turns request errors into feedback for the user. A login-invalid error opens a dialog offering
 * to log in again, and anything else becomes a toast whose text depends on whether the failure was
 * at the network level.
 */
package com.dralaren.jay.views.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dralaren.jay.rest.exceptions.LoginInvalidException;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.account.LoginActivity;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 统一处理请求错误: 错误文字、登录失效的判断及其去登录的对话框。
 */
public class CommThrowManager {

    public static boolean isLoginInvalid(Throwable e) {
        return e instanceof LoginInvalidException;
    }

    /**
     * 网络错误给出网络提示; 其余用界面给的 defaultMsg
     */
    public static String getErrorMessage(Throwable e, Context context, String defaultMsg) {
        // IOException covers failed connections and HttpException a non-2xx response from
        // Retrofit's RxJava adapter, and both get the same network message.
        if (e instanceof IOException || e instanceof HttpException) {
            return "网络连接失败,请检查网络后重试";
        }
        return defaultMsg;
    }

    /**
     * 登录失效时弹出去登录的对话框, 否则在 view 所在界面提示错误文字
     */
    public static void showError(Throwable e, View view, String defaultMsg) {
        Context context = view.getContext();
        if (isLoginInvalid(e)) {
            // The view's context is used so the dialog opens on the view's own screen.
            showLoginInvalidDialog(context);
        } else {
            ToastUtils.show(view, getErrorMessage(e, context, defaultMsg));
        }
    }

    public static void showLoginInvalidDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("登录已失效,请重新登录")
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts LoginActivity from the dialog's context, and the "取消" button only
                        // closes the dialog.
                        context.startActivity(LoginActivity.createIntent(context));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

/*
 * Shows short toasts using a view's context, from either text or a string resource.
 */
package com.dralaren.jay.utils;

import android.support.annotation.StringRes;
import android.view.View;
import android.widget.Toast;

/**
 * 提示; 传入的 View 提供所在页面的 Context
 */
public class ToastUtils {

    public static void show(View view, CharSequence text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(View view, @StringRes int resId) {
        // getText keeps any styling in the resource string.
        show(view, view.getContext().getText(resId));
    }
}

/*
 * Opens the image selector screen for a result and passes it the given config through a static
 * field, which that screen reads back with getImageConfig, so startSelector must run first.
 */
package com.dralaren.jay.views.utils;

import android.app.Activity;
import android.content.Intent;

import com.dralaren.jay.views.activities.user.ImageSelectorActivity;
import com.yancy.imageselector.ImageConfig;

/**
 * 打开图片选择界面; 所选图片以 ImageSelectorActivity.SELECT_RESULT_KEY 在 REQUEST_CODE 的结果中返回。
 */
public class MyImageSelector {

    public static final int REQUEST_CODE = 1002;

    /**
     * Holds only the latest config; a second startSelector call replaces it even for a screen
     * already open.
     */
    private static ImageConfig imageConfig;

    public static void startSelector(Activity activity, ImageConfig config) {
        imageConfig = config;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), REQUEST_CODE);
    }

    /**
     * ImageSelectorActivity 取得 startSelector 传入的配置
     */
    public static ImageConfig getImageConfig() {
        return imageConfig;
    }
}

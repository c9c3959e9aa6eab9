/*
 * Gives the image selector a loader that draws each local path into its ImageView with Glide,
 * center-cropped.
 */
package com.dralaren.jay.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.imageselector.ImageLoader;

/**
 * 选图页用 Glide 显示图片
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}

/*
 * One banner page for an image address. createView builds and keeps a center-cropping ImageView,
 * and UpdateUI has Glide load the address into it, so each holder must create its view before it
 * is updated.
 */
package com.dralaren.jay.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * 演唱会详情轮播的一页: 显示图片地址对应的图片
 */
public class StringImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Glide.with(context).load(data).centerCrop().into(imageView);
    }
}

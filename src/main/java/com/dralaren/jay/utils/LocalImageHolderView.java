/*
 * One banner page for an Ad. createView makes a center-cropping ImageView and keeps it, and
 * UpdateUI loads the ad's picture into that same view, so createView must run before UpdateUI on
 * each holder.
 */
package com.dralaren.jay.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dralaren.jay.entities.Ad;

/**
 * 首页轮播的一页: 显示广告图片
 */
public class LocalImageHolderView implements Holder<Ad> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Ad data) {
        Glide.with(context).load(data.getAdPic()).centerCrop().into(imageView);
    }
}

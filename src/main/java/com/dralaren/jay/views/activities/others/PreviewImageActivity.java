/*
 * Shows one image, taken from the URL in the "url" extra, with pinch zoom. readIntentExtras stores
 * the URL, and initData then attaches a PhotoViewAttacher to the image view. Only when a URL is
 * present does it load the image through Glide into a custom target, which places the drawable,
 * refreshes the attacher and drives the loading indicator and a failure toast. With no URL the
 * screen stays empty.
 */
package com.dralaren.jay.views.activities.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dralaren.jay.R;
import com.dralaren.jay.injector.components.AppComponent;
import com.dralaren.jay.utils.ToastUtils;
import com.dralaren.jay.views.activities.ToolbarActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 预览图片
 */
public class PreviewImageActivity extends ToolbarActivity {
    /**
     * Extra key shared by newIntent and readIntentExtras.
     */
    public static final String EXTRA_URL = "url";

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.lltPreview)
    LinearLayout lltPreview;

    private String imageUrl = null;
    PhotoViewAttacher photoViewAttacher;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Left empty because this screen has no injected fields.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Null when the extra is absent, which skips the load in initData.
        imageUrl = getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void initData() {
        tvTitle.setText(R.string.app_name);

        // Created before the load starts, so the target's callbacks can use it.
        photoViewAttacher = new PhotoViewAttacher(ivImage);
        photoViewAttacher.setZoomable(true);

        if (imageUrl != null) {
            // The request follows this activity's lifecycle, so Glide drops it when the activity
            // is destroyed.
            Glide.with(this).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivImage.setImageDrawable(resource);
                    // The attacher must recompute its scaling after the drawable changes,
                    // otherwise zoom works against the old image bounds.
                    photoViewAttacher.update();
                    // The indicator shown in onLoadStarted is cleared on both success and failure.
                    hideLoading();
                }

                @Override
                public void onLoadStarted(Drawable errorDrawable) {
                    super.onLoadStarted(errorDrawable);
                    showLoading("", true);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    hideLoading();
                    ToastUtils.show(lltPreview, "图片加载失败");
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }
}

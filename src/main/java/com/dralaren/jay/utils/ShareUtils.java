/*
 * Starts a share for a chosen platform through the Umeng share SDK, sending either the app link
 * with the app name as text or a single bitmap. Both paths attach a ResultListener, which shows a
 * short success or failure toast.
 */
package com.dralaren.jay.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.dralaren.jay.R;
import com.dralaren.jay.constants.Constants;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import net.nashlegend.anypref.AnyPref;

/**
 * 分享到第三方平台, 结果以 Toast 提示
 */
public class ShareUtils {

    /**
     * 分享应用的链接 (版本检查时保存的 share_url); 还没有链接时只分享文字
     */
    public static void share(Activity activity, SHARE_MEDIA media) {
        String title = activity.getString(R.string.app_name);
        // The empty default makes the check below fall through to a text-only share until a
        // share_url has been saved.
        String url = AnyPref.getDefaultPrefs().getString(Constants.SHARE_URL_KEY, "");
        ShareAction action = new ShareAction(activity).setPlatform(media).withText(title)
                .setCallback(new ResultListener(activity));
        if (!TextUtils.isEmpty(url)) {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            action.withMedia(web);
        }
        action.share();
    }

    /**
     * 分享一张图片 (如截图)
     */
    public static void shareBitmap(Activity activity, SHARE_MEDIA media, Bitmap bitmap) {
        new ShareAction(activity).setPlatform(media)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(new ResultListener(activity)).share();
    }

    /**
     * Holds the application context instead of the Activity. A result that arrives after the
     * Activity is gone then does not keep it in memory and can still show its toast.
     */
    private static class ResultListener implements UMShareListener {

        private final Context context;

        ResultListener(Activity activity) {
            this.context = activity.getApplicationContext();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }
}

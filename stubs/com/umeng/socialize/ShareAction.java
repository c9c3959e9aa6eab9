// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served by any registry). Share
// is an outside service: share() checks the platform is set up in PlatformConfig and that there is
// something to share, then answers the listener on the main looper (onResult or onError).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final Throwable error;
        if (platform == null) {
            error = new IllegalStateException("no platform");
        } else if (!PlatformConfig.isConfigured(platform)) {
            error = new IllegalStateException(platform + " is not set up in PlatformConfig");
        } else if (TextUtils.isEmpty(text) && web == null && image == null) {
            error = new IllegalStateException("nothing to share");
        } else if (activity == null || activity.isFinishing()) {
            error = new IllegalStateException("no activity to share from");
        } else {
            error = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, error);
                }
            }
        });
    }
}

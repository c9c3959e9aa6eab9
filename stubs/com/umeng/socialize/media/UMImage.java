// Stand-in for Umeng share's UMImage (com.umeng.socialize.media, not served by any registry): an
// image to share, from a bitmap; the share stand-in sends nothing, so it isn't kept.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}

// Stand-in for ImageSelector's ImageLoader (com.yancy.imageselector, not served by any registry):
// shows an image file in an ImageView; the picker uses it for its thumbnails.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}

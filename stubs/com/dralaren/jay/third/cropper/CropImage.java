// Stand-in for the image cropper the app names in com.dralaren.jay.third.cropper (not served by any
// registry): CropImage.activity(uri) sets up and starts CropImageActivity, which crops the image
// and answers request 203 with the cropped file's uri, read back with getActivityResult.
package com.dralaren.jay.third.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    static final String EXTRA_GUIDELINES = "guidelines";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    static final String EXTRA_FIX_ASPECT = "fixAspectRatio";
    static final String EXTRA_CROP_ENABLED = "cropEnabled";
    static final String EXTRA_MAX_WIDTH = "maxWidth";
    static final String EXTRA_MAX_HEIGHT = "maxHeight";
    static final String EXTRA_MIN_WIDTH = "minWidth";
    static final String EXTRA_MIN_HEIGHT = "minHeight";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result CropImageActivity returned, or null when data holds none. */
    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data.getParcelableExtra(EXTRA_RESULT));
    }

    public static final class ActivityBuilder {
        private final Intent options = new Intent();

        private ActivityBuilder(Uri source) {
            options.putExtra(EXTRA_SOURCE, source);
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.putExtra(EXTRA_GUIDELINES, guidelines);
            return this;
        }

        /** The stand-in's crop has no pinch gesture, so this changes nothing. */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectX, int aspectY) {
            options.putExtra(EXTRA_ASPECT_X, aspectX);
            options.putExtra(EXTRA_ASPECT_Y, aspectY);
            return this;
        }

        /** Whether the crop keeps the aspect ratio; otherwise the whole image is kept. */
        public ActivityBuilder setFixAspectRatio(boolean fixAspectRatio) {
            options.putExtra(EXTRA_FIX_ASPECT, fixAspectRatio);
            return this;
        }

        /** Whether to crop at all; otherwise the whole image is only resized. */
        public ActivityBuilder setCropEnabled(boolean cropEnabled) {
            options.putExtra(EXTRA_CROP_ENABLED, cropEnabled);
            return this;
        }

        /** The largest size, in px, of the written image. */
        public ActivityBuilder setMaxSize(int maxWidth, int maxHeight) {
            options.putExtra(EXTRA_MAX_WIDTH, maxWidth);
            options.putExtra(EXTRA_MAX_HEIGHT, maxHeight);
            return this;
        }

        /** The smallest size, in px, of the written image. */
        public ActivityBuilder setMinSize(int minWidth, int minHeight) {
            options.putExtra(EXTRA_MIN_WIDTH, minWidth);
            options.putExtra(EXTRA_MIN_HEIGHT, minHeight);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(options).setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image file. */
        public Uri getUri() {
            return uri;
        }
    }
}

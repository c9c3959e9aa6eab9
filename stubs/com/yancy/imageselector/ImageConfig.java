// Stand-in for ImageSelector's ImageConfig (com.yancy.imageselector, not served by any registry):
// how the image picker behaves, made with its Builder. The config built last is the one the
// picker screen (ImageSelectorFragment) follows.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {

    private static ImageConfig current;

    private final ImageLoader loader;
    private final boolean multiSelect;
    private final boolean showCamera;
    private final String filePath;
    private final boolean crop = false;
    private final int aspectX = 1;
    private final int aspectY = 1;
    private final int outputX = 500;
    private final int outputY = 500;
    private final int maxSize = 9;
    private final ArrayList<String> pathList = new ArrayList<>();

    private ImageConfig(Builder builder) {
        loader = builder.loader;
        multiSelect = builder.multiSelect;
        showCamera = builder.showCamera;
        filePath = builder.filePath;
    }

    static ImageConfig current() {
        return current;
    }

    /** Whether a picked image is cropped. */
    public boolean isCrop() {
        return crop;
    }

    /** Crop aspect ratio, width part. */
    public int getAspectX() {
        return aspectX;
    }

    /** Crop aspect ratio, height part. */
    public int getAspectY() {
        return aspectY;
    }

    /** Cropped width in px. */
    public int getOutputX() {
        return outputX;
    }

    /** Cropped height in px. */
    public int getOutputY() {
        return outputY;
    }

    /** The most images that may be picked. */
    public int getMaxSize() {
        return maxSize;
    }

    /** The picked images' paths. */
    public ArrayList<String> getPathList() {
        return pathList;
    }

    /** Folder, under external storage, where camera shots and crops go. */
    public String getFilePath() {
        return filePath;
    }

    ImageLoader loader() {
        return loader;
    }

    boolean multiSelect() {
        return multiSelect;
    }

    boolean showCamera() {
        return showCamera;
    }

    public static class Builder {
        private final ImageLoader loader;
        private boolean multiSelect = true;
        private boolean showCamera;
        private String filePath = "/ImageSelector/Pictures";

        public Builder(ImageLoader loader) {
            this.loader = loader;
        }

        /** Pick one image: a tap picks it at once. */
        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        /** Offer taking a photo as the first cell. */
        public Builder showCamera() {
            showCamera = true;
            return this;
        }

        /** Folder, under external storage, where camera shots and crops go. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /** Builds the config, which the picker screen then follows. */
        public ImageConfig build() {
            current = new ImageConfig(this);
            return current;
        }
    }
}

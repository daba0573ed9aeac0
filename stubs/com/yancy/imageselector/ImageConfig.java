// Stand-in for com.yancy.imageselector.ImageConfig (yancy ImageSelector): the picker settings.
// The stand-in picker has no screen, so only the number of pictures allowed and the caller's list
// of picked paths (which the picker keeps current, as the callers read it) are kept.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final int maxSize;
    final ArrayList<String> pathList;

    private ImageConfig(Builder builder) {
        maxSize = builder.multiSelect ? builder.maxSize : 1;
        pathList = builder.pathList;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxSize = 9;
        private ArrayList<String> pathList;

        /** The loader shows thumbnails on the picker screen, which the stand-in does not have. */
        public Builder(ImageLoader loader) {
        }

        public Builder mutiSelect() {
            multiSelect = true;
            return this;
        }

        public Builder singleSelect() {
            multiSelect = false;
            return this;
        }

        public Builder mutiSelectMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        // Colours, cropping, the camera and the camera's folder belong to the picker screen, which
        // the stand-in does not have.
        public Builder steepToolBarColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder filePath(String filePath) {
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}

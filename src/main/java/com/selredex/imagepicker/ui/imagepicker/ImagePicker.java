/*
 * Chained builder over picker.ImagePicker's own builder. Every setter writes straight into that
 * builder's Config object, and start() launches with it. The static result helpers forward
 * unchanged, so callers never touch picker.ImagePicker directly.
 */
package com.selredex.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;

import java.util.ArrayList;

/**
 * The app's image picker (ImagePickerActivity) under the chained builder the other scanner
 * version calls: each setter fills the picker's Config and gives the builder back; start() opens
 * the picker as picker.ImagePicker does, and results are read the same way.
 */
public class ImagePicker {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * expectedCode is the code given to setRequestCode; the decision itself is made in
     * picker.ImagePicker.
     */
    public static boolean shouldHandleResult(int requestCode, int resultCode, Intent data, int expectedCode) {
        return picker.ImagePicker.shouldHandleResult(requestCode, resultCode, data, expectedCode);
    }

    public static ArrayList<Image> getImages(Intent data) {
        return picker.ImagePicker.getImages(data);
    }

    public static class Builder {
        private final picker.ImagePicker.ImagePickerBuilder builder;
        private final Config config;

        Builder(Activity activity) {
            builder = picker.ImagePicker.with(activity);
            // Holds the builder's Config object itself, so each setter below changes what start()
            // launches with.
            config = builder.config;
        }

        public Builder setFolderMode(boolean folderMode) {
            config.folderMode = folderMode;
            return this;
        }

        public Builder setFolderTitle(String folderTitle) {
            config.folderTitle = folderTitle;
            return this;
        }

        public Builder setDirectoryName(String directoryName) {
            config.directoryName = directoryName;
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            config.multipleMode = multipleMode;
            return this;
        }

        /**
         * The picker reads this through Config.getShowCount, which is also true when showNumbers
         * is set.
         */
        public Builder setShowNumberIndicator(boolean showNumberIndicator) {
            config.showNumberIndicator = showNumberIndicator;
            return this;
        }

        /**
         * Zero or less means no limit: getMaxCount then gives Integer.MAX_VALUE, unless
         * selectionMode is 1 or 2.
         */
        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setLimitMessage(String limitMessage) {
            config.limitMessage = limitMessage;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            config.requestCode = requestCode;
            return this;
        }

        /**
         * Call last, once all setters have filled the Config.
         */
        public void start() {
            builder.start();
        }
    }
}

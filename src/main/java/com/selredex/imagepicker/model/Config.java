package com.selredex.imagepicker.model;

import java.io.Serializable;

/**
 * Settings of one image-picker launch. The screens that open the picker set these fields under
 * several names (the picker builders they were written against named them differently); the
 * picker reads maxCount and showCount through the resolving getters below.
 */
public class Config implements Serializable {
    // Colours, as "#RRGGBB" strings.
    public String toolbarColor;
    /**
     * The picker reads these colours with Color.parseColor, which throws on a string it cannot
     * parse.
     */
    public String statusBarColor;
    public String textColor;
    public String titleColor;
    public String toolbarArrowColor;
    public String primaryColor;
    public String primaryDarkColor;
    public String backgroundColor = "#FFFFFF";
    public String indicatorColor = "#1E2939";

    // Texts.
    public String title;
    public String doneTitle;
    public String limitMessage;
    public String hint;
    public String folderTitle;
    public String directoryName;

    // Behaviour.
    public boolean showTitle = true;
    public boolean multipleMode = true;
    /** 0: as multipleMode says; 1: one image; 2: up to two images. */
    public int selectionMode;
    public int maxSize;
    public boolean folderMode;
    public boolean showFolder;
    public boolean showAllImages = true;
    public boolean showVideos;
    public boolean showCamera;
    public boolean cameraOnly;
    public boolean showDoneButton = true;
    public boolean alwaysShowDoneButton;
    public boolean alwaysShowDone;
    public boolean showNumbers;
    public boolean showNumberIndicator;
    public boolean keepScreenOn;
    public boolean toolbarEnabled = true;
    public int imageQuality = 100;
    public int requestCode = 100;

    /** The most images that can be picked. */
    public int getMaxCount() {
        // selectionMode wins over maxSize; with mode 0, maxSize 5 gives 5, and 0 or less gives no
        // limit (Integer.MAX_VALUE).
        if (selectionMode == 1) {
            return 1;
        }
        if (selectionMode == 2) {
            return 2;
        }
        if (maxSize > 0) {
            return maxSize;
        }
        return Integer.MAX_VALUE;
    }

    /** Whether the picker starts on the list of folders. */
    public boolean isFolderMode() {
        // Either name turns it on; the getters below resolve their pairs the same way.
        return folderMode || showFolder;
    }

    /** Whether picks are numbered in pick order instead of ticked. */
    public boolean getShowCount() {
        return showNumbers || showNumberIndicator;
    }

    /** Whether Done shows before anything is picked. */
    public boolean isAlwaysShowDone() {
        return alwaysShowDoneButton || alwaysShowDone;
    }

    public String getTitleColor() {
        // titleColor comes before textColor, then white; the toolbar's Done text uses it too.
        if (titleColor != null) {
            return titleColor;
        }
        if (textColor != null) {
            return textColor;
        }
        return "#FFFFFF";
    }

    public String getToolbarColor() {
        return toolbarColor != null ? toolbarColor : "#1E2939";
    }

    public String getStatusBarColor() {
        // Defaults to the toolbar colour, which itself defaults to "#1E2939".
        return statusBarColor != null ? statusBarColor : getToolbarColor();
    }
}

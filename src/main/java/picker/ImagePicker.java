package picker;

import android.app.Activity;
import android.content.Intent;

import com.selredex.imagepicker.model.Config;
import com.selredex.imagepicker.model.Image;
import com.selredex.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;

/**
 * Entry point of the app's image picker: a builder fills a Config and start() opens
 * ImagePickerActivity for a result under config.requestCode; getImages reads the picked images
 * back from the result intent.
 */
public final class ImagePicker {
    public static final String EXTRA_CONFIG = "ImagePickerConfig";
    public static final String EXTRA_IMAGES = "ImagePickerImages";

    private ImagePicker() {
    }

    public static ImagePickerBuilder with(Activity activity) {
        return new ImagePickerBuilder(activity);
    }

    public static Builder create(Activity activity) {
        return new Builder(activity);
    }

    /** True for an OK result of the picker started with requestCode. */
    public static boolean shouldHandleResult(int requestCode, int resultCode, Intent data, int expectedCode) {
        // A cancelled pick, another request's result and a null intent all give false. Pass
        // config.requestCode as expectedCode.
        return requestCode == expectedCode && resultCode == Activity.RESULT_OK && data != null;
    }

    /**
     * This delegates to shouldHandleResult, so both names always give the same answer.
     */
    public static boolean isPickerResult(int requestCode, int resultCode, Intent data, int expectedCode) {
        return shouldHandleResult(requestCode, resultCode, data, expectedCode);
    }

    /** The picked images, in pick order; empty when the intent holds none. */
    public static ArrayList<Image> getImages(Intent data) {
        // A null intent and a missing extra both end in a new empty list, never null.
        ArrayList<Image> images = data == null ? null : data.<Image>getParcelableArrayListExtra(EXTRA_IMAGES);
        return images != null ? images : new ArrayList<Image>();
    }

    /** Builder: fields are set on config directly, then the apply and set calls complete it. */
    public static class ImagePickerBuilder {
        public final Activity activity;
        public final Config config = new Config();

        public ImagePickerBuilder(Activity activity) {
            this.activity = activity;
        }

        /** Title and back arrow take the text colour over the toolbar colour. */
        public void applyToolbarColor() {
            if (config.textColor != null) {
                config.titleColor = config.textColor;
                config.toolbarArrowColor = config.textColor;
            }
        }

        /** The status bar takes the toolbar colour. */
        public void applyStatusBarColor() {
            config.statusBarColor = config.getToolbarColor();
        }

        /** The pick indicator takes the toolbar colour. */
        public void applyBackgroundColor() {
            config.indicatorColor = config.getToolbarColor();
        }

        /** Toolbar, status bar and indicator from toolbarColor and statusBarColor. */
        public void applyColors() {
            // An explicit status bar colour survives, but the indicator is always reset to the
            // toolbar colour.
            if (config.statusBarColor == null) {
                config.statusBarColor = config.getToolbarColor();
            }
            config.indicatorColor = config.getToolbarColor();
        }

        /** Toolbar and status bar from primaryColor, title text from primaryDarkColor. */
        public void applyTheme() {
            // Each branch overwrites what earlier apply calls set, so the order of the apply calls
            // decides the final colours. For example, applyTheme called after applyColors wins.
            if (config.primaryColor != null) {
                config.toolbarColor = config.primaryColor;
                config.statusBarColor = config.primaryColor;
                config.indicatorColor = config.primaryColor;
            }
            if (config.primaryDarkColor != null) {
                config.titleColor = config.primaryDarkColor;
            }
        }

        /**
         * setTitle and imageTitle write the same field, as do setDoneTitle and doneButtonText. The
         * last call wins.
         */
        public void setTitle(String title) {
            config.title = title;
        }

        public void setLimitMessage(String message) {
            config.limitMessage = message;
        }

        public void setDoneTitle(String doneTitle) {
            config.doneTitle = doneTitle;
        }

        public void setHint(String hint) {
            config.hint = hint;
        }

        public void setFolderMode() {
            config.folderMode = true;
        }

        public void setGalleryMode() {
            config.showAllImages = true;
        }

        public void setToolbarEnabled() {
            config.toolbarEnabled = true;
        }

        public void setIncludeVideo() {
            config.showVideos = true;
        }

        /** Images only: undoes setIncludeVideo. */
        public void setImageOnly() {
            config.showVideos = false;
        }

        public void showCamera() {
            config.showCamera = true;
        }

        /**
         * Sets selectionMode to 1 and also turns multiple mode off.
         */
        public void single() {
            config.multipleMode = false;
            config.selectionMode = 1;
        }

        public void imageTitle(String title) {
            config.title = title;
        }

        public void doneButtonText(String text) {
            config.doneTitle = text;
        }

        public void start() {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            // The config is attached here, so every set and apply call must come before start().
            intent.putExtra(EXTRA_CONFIG, config);
            // The result comes back under config.requestCode, which is the code shouldHandleResult
            // expects.
            activity.startActivityForResult(intent, config.requestCode);
        }
    }

    /** The same builder under the name the create() callers use. */
    public static class Builder extends ImagePickerBuilder {
        public Builder(Activity activity) {
            super(activity);
        }
    }
}

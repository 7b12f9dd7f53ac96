/*
 * Records "GroupItem" in the shared static AppSettings.scanSource, then opens the styled image
 * picker. The picker allows multi-select with a camera tile, sets no size limit here and tags its
 * result with request code 100.
 */
package app.documents.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.model.Config;

import picker.ImagePicker;
import app.norralix.AppSettings;

public final class ImagePickerClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public ImagePickerClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        // The static is written before start(), so it already holds this value while the picker is
        // open and when it returns.
        AppSettings.scanSource = "GroupItem";
        Fragment fragment = this.owner;

        ImagePicker.ImagePickerBuilder builder = ImagePicker.with(fragment.getActivity());
        builder.config.toolbarColor = "#1E2939";
        builder.config.textColor = "#ffffff";
        builder.applyToolbarColor();
        builder.applyStatusBarColor();
        builder.applyBackgroundColor();
        Config config = builder.config;
        config.showTitle = true;
        builder.setTitle(fragment.getString(R.string.select_photos));
        config.multipleMode = true;
        config.showCamera = true;
        config.showDoneButton = true;
        config.cameraOnly = false;
        config.requestCode = 100;
        builder.start();
    }
}

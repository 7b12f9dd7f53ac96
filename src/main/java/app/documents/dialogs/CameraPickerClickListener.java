/*
 * Opens the image picker from the owner fragment's activity, with fixed toolbar and text colours,
 * multi-select, a camera tile and a one-item limit. The picker's result is tagged with request
 * code 789.
 */
package app.documents.dialogs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.model.Config;

import picker.ImagePicker;

public final class CameraPickerClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public CameraPickerClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {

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
        // maxSize caps the selection at one even though multipleMode is on. The limit message is
        // set right after it.
        config.maxSize = 1;
        builder.setLimitMessage(fragment.getString(R.string.photo_mode_camera_capture_button));
        config.cameraOnly = false;
        // Request code 789 keeps this picker's result apart from the other pickers in this
        // package, which use 100 and 876.
        config.requestCode = 789;
        builder.start();
    }
}

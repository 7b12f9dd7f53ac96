/*
 * Opens the styled image picker from a FilesFragment bottom sheet, limited to one item with the
 * camera allowed, under request code 876, then closes the sheet. ActivityHelper.beforeScreenChange
 * runs first with the fragment's activity.
 */
package app.documents.dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;
import com.selredex.imagepicker.model.Config;

import picker.ImagePicker;
import helpers.ActivityHelper;

public final class ImagePickerSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog sheet;
    public final FilesFragment owner;

    public ImagePickerSheetClickListener(FilesFragment filesFragment, BottomSheetDialog sheet) {
        this.owner = filesFragment;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        FilesFragment filesFragment = this.owner;
        // requireActivity throws IllegalStateException if the fragment is no longer attached,
        // which stops the click before the picker opens.
        ActivityHelper.beforeScreenChange(filesFragment.requireActivity());

        Context context = filesFragment.getContext();

        // The cast relies on the fragment's context being its host activity.
        ImagePicker.ImagePickerBuilder builder = ImagePicker.with((Activity) context);
        builder.config.toolbarColor = "#1E2939";
        builder.config.textColor = "#ffffff";
        builder.applyToolbarColor();
        builder.applyStatusBarColor();
        builder.applyBackgroundColor();
        Config config = builder.config;
        config.showTitle = true;
        builder.setTitle(filesFragment.getString(R.string.select_photos));
        config.multipleMode = true;
        config.showCamera = true;
        config.showDoneButton = true;
        config.cameraOnly = false;
        config.maxSize = 1;
        builder.setLimitMessage(filesFragment.getString(R.string.photo_mode_camera_capture_button));
        config.requestCode = 876;
        builder.start();
        // The sheet is dismissed only after start() returns, so an exception while building the
        // picker leaves it open.
        this.sheet.dismiss();
    }
}

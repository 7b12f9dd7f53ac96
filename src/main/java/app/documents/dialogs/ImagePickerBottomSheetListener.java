/*
 * Configures and launches the image picker for a single image, with camera, folder view, title and
 * done text, under request code 8766. It then dismisses the bottom sheet it was opened from. Apart
 * from the request code and that dismissal, it repeats ImagePickerListener.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.imagepicker.model.Config;

import picker.ImagePicker;

public final class ImagePickerBottomSheetListener
        implements View.OnClickListener {

    public ImagePickerBottomSheetListener(
            MainFragment fragment,
            BottomSheetDialog bottomAppSheet
    ) {
        super();
        this.fragment = fragment;

        this.bottomAppSheet =
                bottomAppSheet;
    }

    @Override
    public void onClick(View v) {
        ImagePicker.Builder builder =
                ImagePicker.create((Activity) fragment.getContext());
        // config, darkConfig and options all name the same builder.config object, so every field
        // set through any of them changes one configuration.
        Config config = builder.config;
        config.primaryColor = "#1E2939";
        Config darkConfig = builder.config;
        darkConfig.primaryDarkColor = "#ffffff";
        builder.showCamera();
        builder.single();
        builder.applyTheme();
        Config options = builder.config;
        options.showTitle = true;
        builder.imageTitle(
                fragment.
                        getString(R.string.no_of_inputImages));
        options.folderMode = true;
        options.showNumbers = true;
        options.alwaysShowDoneButton = true;
        // multipleMode false together with maxSize 1 caps the selection at one image, matching
        // single() above.
        options.multipleMode = false;
        options.maxSize = 1;
        builder.doneButtonText(
                fragment.getString(R.string.done));
        options.requestCode = 8766;
        builder.start();
        bottomAppSheet.dismiss();
    }


    public final BottomSheetDialog bottomAppSheet;
    public final MainFragment fragment;

}

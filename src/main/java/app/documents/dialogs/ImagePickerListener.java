/*
 * Launches the image picker for one image under request code 9066, with the same settings as
 * ImagePickerBottomSheetListener but with no sheet to dismiss.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import android.app.Activity;
import android.view.View;

import com.selredex.imagepicker.model.Config;

import picker.ImagePicker;

public final class ImagePickerListener
    implements View.OnClickListener {

  public ImagePickerListener(MainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    ImagePicker.Builder builder =
        ImagePicker.create((Activity) fragment.getContext());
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
    options.multipleMode = false;
    options.maxSize = 1;
    builder.doneButtonText(
        fragment.getString(R.string.done));
    // The request code is written into the shared config before start is called.
    options.requestCode = 9066;
    builder.start();
  }

  public final MainFragment fragment;

}

/*
 * Builds and shows a new bottom sheet on every click, inflating bottom_sheet_layout and wiring its
 * two rows to image-picker listeners. Both listeners receive this same dialog, so whichever row is
 * tapped can dismiss the sheet it came from.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetClickListener implements View.OnClickListener {

    public BottomSheetClickListener(MainFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        final BottomSheetDialog bottomSheetHeaderDialog
                = new BottomSheetDialog(owner.getContext(), R.style.BottomSheetDialogTheme);
        // Inflated with a null parent because the dialog becomes the host through setContentView
        // below, not a view hierarchy.
        final View sheetView =
                View.inflate(
                        owner.getContext(),
                        R.layout.bottom_sheet_layout, null);

        RelativeLayout selectImages =
                sheetView.findViewById(R.id.select_images);

        RelativeLayout selectFolder =
                sheetView.findViewById(R.id.select_folder);

        selectImages.setOnClickListener(new ImagePickerBottomSheetListener(owner, bottomSheetHeaderDialog));

        selectFolder.setOnClickListener(new ImagePickerBottomSheetOptionListener(owner, bottomSheetHeaderDialog));


        bottomSheetHeaderDialog.setContentView(sheetView);
        bottomSheetHeaderDialog.show();
    }

    public final MainFragment owner;
}

package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import helpers.ActivityHelper;

/**
 * The second option of the import sheet: a PDF from storage instead of an image. The result
 * arrives under request code 4578, where MainFragment saves the pages and opens the editor. The
 * sheet is closed after the picker starts.
 */
public final class ImagePickerBottomSheetOptionListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final BottomSheetDialog bottomAppSheet;

    public ImagePickerBottomSheetOptionListener(MainFragment fragment, BottomSheetDialog bottomAppSheet) {
        this.fragment = fragment;
        this.bottomAppSheet = bottomAppSheet;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only one PDF, because multiple selection is not requested.
        intent.setType("application/pdf");
        ActivityHelper.prepareExternalLaunch();
        // Started from the fragment so the result reaches MainFragment under 4578.
        this.fragment.startActivityForResult(intent, 4578);
        // The sheet is dismissed after the launch, so it closes on the way to the picker.
        this.bottomAppSheet.dismiss();
    }
}

package app.documents.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A row of the more sheet: closes the sheet and shares every document as a PDF.
 */
public final class ShareAllListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final BottomSheetDialog dialog;

    public ShareAllListener(FilesFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.new ShareAllPdfTask().execute();
    }
}

/*
 * Opens a confirmation dialog for deleting one PDF from the document list. On confirmation it
 * deletes the file, sets the refresh flag and reloads the list. The options bottom sheet is
 * dismissed right after the dialog is shown. Back and outside touches are disabled, so only the
 * delete text or the close icon ends the dialog.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selredex.camscanner.docreader.R;

import app.editor.DocumentItem;

public final class DeleteFileClickListener  implements View.OnClickListener {
    public final DocumentListFragment host;
    public final DocumentItem document;
    public final BottomSheetDialog bottomSheet;

    public DeleteFileClickListener(DocumentListFragment host, DocumentItem document, BottomSheetDialog bottomSheet) {
        this.host = host;
        this.document = document;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(host.getContext(), R.style.TransparentDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE; the layout call below uses -1 and -2 for
        // MATCH_PARENT width and WRAP_CONTENT height.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_delete);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView deleteButton = dialog.findViewById(R.id.delete_tv);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before any file work, so it is already gone when the catch
                // branch shows its toast.
                dialog.dismiss();
                try {
                    java.io.File pdfFile = new java.io.File(document.path);
                    // A missing file only shows the no-document toast; the delete, reload and
                    // deleted toast below still run.
                    if (!pdfFile.exists()) {
                        Toast.makeText(host.getContext(), host.getString(R.string.no_doc_found), 0).show();
                    }

                    pdfFile.delete();
                    DocumentListFragment.refreshNeeded = true;
                    host.loadDocuments();
                    Toast.makeText(host.getContext(), host.getString(R.string.doc_deleted), 0).show();

                } catch (Exception exception) {
                    // The failure toast is skipped once the fragment no longer has a context.
                    if (host.getContext() != null) {
                        Toast.makeText(host.getContext(), host.getString(R.string.dele_not_suc), 0).show();
                    }
                }
            }
        });

        ImageView closeButton = (ImageView) dialog.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new CloseDialogOnClickListener(dialog));

        dialog.show();
        bottomSheet.dismiss();
    }
}

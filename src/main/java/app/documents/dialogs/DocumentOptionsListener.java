/*
 * Opens a non-cancelable document options dialog from the owning FilesFragment and closes the
 * bottom sheet that launched it. The delete entry drops the table named str through the fragment's
 * databaseHelper, reloads the list with LoadDocumentsTask and closes the dialog. The close icon
 * only dismisses the dialog.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DocumentOptionsListener
        implements View.OnClickListener {

    public DocumentOptionsListener(
            FilesFragment owner,
            String str,
            BottomSheetDialog bottomSheetHeaderDialog
    ) {
        super();
        this.owner = owner;
        this.str = str;
        this.bottomSheetHeaderDialog = bottomSheetHeaderDialog;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog =
                new Dialog(owner.getContext(), R.style.MyAlertDialogStyle);
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        dialog.setContentView(
                R.layout.layout_document_options_dialog);

        // A ColorDrawable of 0 makes the window background fully transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        dialog.getWindow()
                .setLayout(MATCH_PARENT, WRAP_CONTENT);
        // Together these two calls leave the delete and close controls as the only ways out of the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView delete = dialog.findViewById(R.id.delete);
        delete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The table is dropped before the reload task is started, so the reload
                        // begins after the drop.
                        owner.databaseHelper.deleteTable(str);

                        FilesFragment.LoadDocumentsTask reloadDocumentTask = owner.new LoadDocumentsTask();
                        reloadDocumentTask.execute(new String[0]);
                        dialog.dismiss();
                    }
                });

        ImageView close = dialog.findViewById(R.id.close);
        close.setOnClickListener(
                new DismissDialogListener(dialog)
        );
        dialog.show();
        // The bottom sheet is dismissed only after the new dialog has been shown.
        bottomSheetHeaderDialog.dismiss();
    }

    public final FilesFragment
            owner;
    public final BottomSheetDialog
            bottomSheetHeaderDialog;
    public final String str;
}

/*
 * On click, starts the owning FilesFragment's DeleteDocumentTask for the document named by str,
 * then dismisses the bottom sheet that held the confirm control.
 */
package app.documents.dialogs;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ConfirmActionListener
        implements View.OnClickListener {

    public ConfirmActionListener(
            FilesFragment owner,
            String str,
            BottomSheetDialog bottomSheetDialog

    ) {
        super();
        this.owner = owner;
        this.str = str;
        this.bottomSheetDialog = bottomSheetDialog;

    }
    @Override
    public void onClick(View v) {
        // The inner-class instance is bound to owner and gets the name through its constructor, so
        // execute is given an empty argument array.
        FilesFragment.DeleteDocumentTask
        deleteDocumentTask = owner
                .new DeleteDocumentTask(str);
        deleteDocumentTask.execute(new String[0]);
        bottomSheetDialog.dismiss();
    }
    public final FilesFragment
            owner;
    public final BottomSheetDialog
            bottomSheetDialog;
    public final String str;
}

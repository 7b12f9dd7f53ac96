/*
 * Passes the document's name to FilesFragment.showScanNameDialog and dismisses the move-to-folder
 * dialog that LoadDocumentsListener attached it to.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;

import app.editor.DocumentItem;

  public final class MoveToFolderListener
      implements View.OnClickListener {

    public MoveToFolderListener(
            FilesFragment fragment,
            DocumentItem document,
            Dialog dialog
    ) {
      super();
      this.fragment         = fragment;
      this.document         = document;
      this.dialog           = dialog;
    }

    @Override
    public void onClick(View view) {
      String str = document.name;
      // The new dialog is requested before the current one is dismissed.
      FilesFragment.showScanNameDialog(fragment, str);
      dialog.dismiss();
    }

    public final FilesFragment
        fragment;
    public final DocumentItem document;
    public final Dialog       dialog;

  }

/*
 * Click listener that dismisses the dialog it was built with; LoadDocumentsListener attaches it to
 * the move-to-folder dialog's close icon.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;

  public final class DismissListener
      implements View.OnClickListener {

    public DismissListener(Dialog dialog) {
      super();
      this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
      dialog.dismiss();

    }

    public final Dialog dialog;

  }

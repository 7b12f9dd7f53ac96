/*
 * Reads the current text of input and calls the fragment's showSharePasswordDialog with name, the
 * share string as title and that text. It then dismisses the options dialog it was opened from.
 */
package app.documents.dialogs;

import com.selredex.camscanner.docreader.R;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class RenameSaveListener
        implements View.OnClickListener {

    public RenameSaveListener(
            RenameOptionsListener parent,
            String name,
            TextView txtView,
            Dialog dialog
            ) {
        this.parent     = parent;
        this.name       = name;
        this.input       = txtView;
        this.dialog     = dialog;
    }

    @Override
    public final void onClick(View v) {
        FilesFragment owner = parent.fragment;
            String title =
            owner.getString(R.string.share);

            // The text is read at click time, so changes made to the view after the options dialog
            // opened are picked up.
            String textToSet =
            input
                    .getText()
                    .toString();
            owner.showSharePasswordDialog(
                name, title, textToSet
            );

            dialog.dismiss();
    }



    public final RenameOptionsListener parent;
    public final Dialog                dialog;
    public final String                name;
    public final TextView
            input;


}

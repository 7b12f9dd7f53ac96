/*
 * Reset button for a group: calls showSharePasswordDialog with the group name, the reset string
 * and an empty third value, then closes this dialog. ConfirmClickListener calls the same method
 * with the share string and the typed input.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.view.View;

import com.selredex.camscanner.docreader.R;

public final class ResetClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final String groupName;
    public final Dialog dialog;

    public ResetClickListener(FilesFragment fragment, String groupName, Dialog dialog) {
        this.fragment = fragment;
        this.groupName = groupName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String reset = fragment.getString(R.string.reset);
        String path = groupName;
        String str = "";
        fragment.showSharePasswordDialog(path, reset, str);
        dialog.dismiss();
    }
}

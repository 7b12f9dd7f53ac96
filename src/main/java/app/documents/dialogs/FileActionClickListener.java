/*
 * Forwards a click to the static MainFragment.openPdfPicker with the owning fragment, exactly as
 * FolderActionClickListener does.
 */
package app.documents.dialogs;

import android.view.View;

public final class FileActionClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public FileActionClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        MainFragment.openPdfPicker(this.owner);
    }
}

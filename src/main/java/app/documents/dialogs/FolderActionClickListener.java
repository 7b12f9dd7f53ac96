/*
 * Forwards the click to MainFragment.openPdfPicker for the owning fragment, exactly as
 * FileActionClickListener does, so both views open the same picker.
 */
package app.documents.dialogs;

import android.view.View;

public final class FolderActionClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public FolderActionClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        MainFragment.openPdfPicker(this.owner);
    }
}

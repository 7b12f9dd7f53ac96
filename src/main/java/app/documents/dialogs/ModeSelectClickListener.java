/*
 * Sets the static PageNumberAdapter.selectedIndex to 5, then starts a group scan through
 * MainFragment.startGroupScan. The index is always written before that call.
 */
package app.documents.dialogs;

import android.view.View;

import app.docs.ui.PageNumberAdapter;

public final class ModeSelectClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public ModeSelectClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        PageNumberAdapter.selectedIndex = 5;
        MainFragment.startGroupScan(this.owner);
    }
}

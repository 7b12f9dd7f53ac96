/*
 * Opens BottomTabsActivity with the int extra "tab" set to 1, without waiting for a result.
 * HomeTabClickListener is the same but passes 0.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;

public final class ToolsTabClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public ToolsTabClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = this.owner;
        fragment.getClass();

        Intent intent = new Intent(fragment.getContext(), BottomTabsActivity.class);
        intent.putExtra("tab", 1);

        fragment.startActivity(intent);
    }
}

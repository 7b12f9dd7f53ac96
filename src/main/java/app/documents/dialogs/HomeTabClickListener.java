/*
 * Opens BottomTabsActivity with the int extra "tab" set to 0, using startActivity so no result
 * comes back. ToolsTabClickListener differs only in passing 1.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.BottomTabsActivity;

public final class HomeTabClickListener implements View.OnClickListener {
    public final MainFragment owner;

    public HomeTabClickListener(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onClick(View v) {
        Fragment fragment = this.owner;
        fragment.getClass();

        Intent intent = new Intent(fragment.getContext(), BottomTabsActivity.class);
        intent.putExtra("tab", 0);

        fragment.startActivity(intent);
    }
}

/*
 * Handles the FilesFragment popup menu. Import starts the system document picker filtered to PDFs,
 * and the grid and list items save "ViewMode" and reload the list in a new LoadDocumentsTask.
 * Share-all runs ShareAllPdfTask when d_2.b() is true and otherwise shows the offer screen with
 * the key "home_screen_share_all". Every item, known or not, returns true, so the menu treats each
 * click as handled.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.selredex.camscanner.docreader.R;

import helpers.ActivityHelper;

public final class FilesMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final FilesFragment owner;

    public FilesMenuClickListener(FilesFragment filesFragment) {
        this.owner = filesFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        FilesFragment fragment = this.owner;

        if (itemId == R.id.import_from_storage_f) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE").setType("application/pdf");

            // beforeExternalActivity runs before the app hands over to the picker. The picked PDF
            // comes back to the fragment's onActivityResult under request code 1010.
            ActivityHelper.beforeExternalActivity();
            fragment.startActivityForResult(intent, 1010);
            return true;
        } else if (itemId == R.id.grid_view_f) {
            fragment.preferencesEditor = fragment.preferences.edit();
            fragment.preferencesEditor.putString("ViewMode", "Grid");
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // task started next already reads the new mode.
            fragment.preferencesEditor.apply();

            fragment.new LoadDocumentsTask().execute(new String[0]);
            return true;
        } else if (itemId == R.id.list_view_f) {
            fragment.preferencesEditor = fragment.preferences.edit();
            fragment.preferencesEditor.putString("ViewMode", "List");
            fragment.preferencesEditor.apply();

            fragment.new LoadDocumentsTask().execute(new String[0]);
            return true;
        } else if (itemId == R.id.share_all_f) {
            if (!com.zipoapps.premiumhelper.d_2.b()) {
                ActivityHelper.showPremiumOffer(fragment.requireActivity(), "home_screen_share_all");
            } else {
                fragment.new ShareAllPdfTask().execute(new String[0]);
            }
            return true;
        } else {
            return true;
        }
    }
}

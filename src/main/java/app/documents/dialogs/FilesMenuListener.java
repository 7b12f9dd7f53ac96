/*
 * Handles the same popup actions as FilesMenuClickListener, but for DocumentListFragment. Import
 * opens the PDF document picker, and grid and list save "ViewMode" and call loadDocuments
 * directly. Share-all turns each loaded document into a content URI and sends them all in one
 * SEND_MULTIPLE chooser. A failure while sharing only shows a toast with the exception message,
 * and every path returns true.
 */
package app.documents.dialogs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.selredex.camscanner.docreader.ActivityBase;
import com.selredex.camscanner.docreader.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.editor.DocumentItem;
import helpers.ActivityHelper;

public final class FilesMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final DocumentListFragment fragment;

    public FilesMenuListener(DocumentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        DocumentListFragment fragment = this.fragment;
        if (itemId == R.id.import_from_storage_f) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT")
                    .addCategory("android.intent.category.OPENABLE").setType("application/pdf");
            ActivityHelper.beforeExternalActivity();
            fragment.startActivityForResult(intent, 1010);
            return true;
        } else if (itemId == R.id.grid_view_f) {
            // The new editor is stored in fragment.prefsEditor as well as used here. apply()
            // updates the in-memory values before loadDocuments reads them.
            SharedPreferences.Editor editorP = fragment.prefs.edit();
            fragment.prefsEditor = editorP;
            editorP.putString("ViewMode", "Grid");
            fragment.prefsEditor.apply();
            fragment.loadDocuments();
            return true;
        } else if (itemId == R.id.list_view_f) {
            SharedPreferences.Editor editorP = fragment.prefs.edit();
            fragment.prefsEditor = editorP;
            editorP.putString("ViewMode", "List");
            fragment.prefsEditor.apply();
            fragment.loadDocuments();
            return true;
        } else if (itemId == R.id.share_all_f) {
            try {
                ArrayList<Uri> uris = new ArrayList<>();
                // Walks fragment.documents in order and makes one URI per item's path. An empty
                // list still opens the chooser, with no files. The iterator is raw, so each
                // element is cast to DocumentItem.
                Iterator iterator = fragment.documents.iterator();
                while (iterator.hasNext()) {
                    uris.add(ActivityBase.getFileUri(fragment.getActivity(), ((DocumentItem) iterator.next()).path));
                }
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.setType("application/pdf");
                intent.putExtra("android.intent.extra.STREAM", uris);
                intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.you_can_share_files_with_friends_in_many_ways));
                // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the shared content URIs.
                intent.setFlags(1);
                ActivityHelper.beforeExternalActivity();
                // A null chooser title leaves the system's default heading.
                fragment.startActivity(Intent.createChooser(intent, null));
                return true;
            } catch (Exception e) {
                Toast.makeText(fragment.getContext(), e.getMessage(), 0).show();
            }
        }
        return true;
    }
}

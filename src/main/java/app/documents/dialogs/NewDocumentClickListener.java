/*
 * Confirm button of the new-document dialog. After a gating check and a non-empty name, it creates
 * a table for the name and a matching AllDocs row with the date, the tag and a blank first image.
 * When a parent group path is given, the parent's images are copied into the new group, and the
 * parent table is dropped if every copy succeeded. Whenever both checks pass, the document list is
 * reloaded and the dialog closed.
 */
package app.documents.dialogs;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import com.selredex.camscanner.docreader.R;

import app.editor.DocumentItem;
import app.norralix.AppSettings;
import helpers.ActivityHelper;

public final class NewDocumentClickListener implements View.OnClickListener {
    public final FilesFragment fragment;
    public final EditText nameEditText;
    public final String parentPath;
    public final Dialog dialog;

    public NewDocumentClickListener(FilesFragment fragment, Dialog dialog, EditText nameEditText, String parentPath) {
        this.fragment = fragment;
        this.nameEditText = nameEditText;
        this.parentPath = parentPath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String folderName = nameEditText.getText().toString().trim();
        // When this check fails, the premium offering is shown with the key create_new_folder and
        // nothing is created; the name is not checked first.
        if (!com.zipoapps.premiumhelper.d_2.b()) {
            ActivityHelper.showPremiumOffering(fragment.requireActivity(), "create_new_folder");
            return;
        }
        if (folderName.isEmpty()) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.empty_document_name), 0).show();
            return;
        }
        // Both branches store this formatted timestamp in the AllDocs date column.
        String createdDate = AppSettings.formatDate("yyyy-MM-dd  hh:mm a");
        boolean copiedSuccessfully = false;
        // A non-empty parentPath means the new document takes over the images of an existing
        // group, whose spaces are stripped for the lookup.
        if (!parentPath.isEmpty()) {
            fragment.databaseHelper.createTable(folderName);
            SQLiteOpenHelper dbHelper = fragment.databaseHelper;
            String tag = AppSettings.tag;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", folderName);
            values.put("date", createdDate);
            values.put("tag", tag);
            values.put("first_image", "");
            db.insert("AllDocs", null, values);
            db.close();

            // Copy every image of the parent group into the new document
            ArrayList<DocumentItem> images = fragment.databaseHelper.loadImages(parentPath.replace(" ", ""));
            // The loop stops at the first insert that returns an id of zero or less. With three
            // images where the second insert fails, one row is copied, copiedSuccessfully ends
            // false and the parent is kept. An empty image list leaves the flag false, so an empty
            // parent is not deleted either.
            int i = 0;
            while (true) {
                if (i >= images.size()) {
                    break;
                }
                DocumentItem item = images.get(i);
                long id = fragment.databaseHelper.insertImageGetId(folderName, item.path, item.name, fragment.getString(R.string.txt_page));
                if (id > 0) {
                    i++;
                    copiedSuccessfully = true;
                } else {
                    copiedSuccessfully = false;
                    break;
                }
            }

            if (copiedSuccessfully) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.doc_group_added), 0).show();
                fragment.databaseHelper.deleteTable(parentPath);
            }
        } else {
            fragment.databaseHelper.createTable(folderName);
            SQLiteOpenHelper dbHelper = fragment.databaseHelper;
            String tag = AppSettings.tag;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", folderName);
            values.put("date", createdDate);
            values.put("tag", tag);
            values.put("first_image", "");
            db.insert("AllDocs", null, values);
            db.close();
        }

        fragment.new LoadDocumentsTask().execute();
        dialog.dismiss();
    }
}

package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.docs.DocsDatabaseHelper;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;

/**
 * Confirms a new name for the open group: renames its table and catalog row, then shows the new
 * name. Empty names and names starting with a digit are refused with a toast; a name already in
 * use, or whose space-free table name is, is refused with the "name exists" toast, and the dialog stays open.
 */
public final class GroupRenameClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText nameInput;
    public final GroupDocumentActivity activity;
    public final String oldName;

    public GroupRenameClickListener(Dialog dialog, EditText nameInput, GroupDocumentActivity activity, String oldName) {
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.activity = activity;
        this.oldName = oldName;
    }

    @Override
    public void onClick(View view) {
        String newName = this.nameInput.getText().toString().trim();
        if (newName.isEmpty() || Character.isDigit(newName.charAt(0))) {
            Toast.makeText(activity, activity.getString(R.string.groupNameInvalid), Toast.LENGTH_SHORT).show();
            return;
        }
        DocsDatabaseHelper database = activity.getDatabase();
        if (database.checkNameExists(activity, newName)) {
            return;
        }
        // Tables are named without spaces, so a name whose table is taken is refused the same way.
        android.database.Cursor tables = database.getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", new String[]{newName.replace(" ", "")});
        boolean taken = tables.getCount() > 0;
        tables.close();
        if (taken) {
            Toast.makeText(activity, activity.getString(R.string.group_name_exists), Toast.LENGTH_SHORT).show();
            return;
        }
        database.renameTable(activity, oldName, newName);
        GroupDocumentActivity.currentGroupName = newName;
        activity.binding.emptyText.setText(newName);
        dialog.dismiss();
    }
}

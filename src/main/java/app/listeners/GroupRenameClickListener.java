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
 * use is refused by the database helper's own toast, and the dialog stays open.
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
        database.renameTable(activity, oldName, newName);
        GroupDocumentActivity.currentGroupName = newName;
        activity.binding.emptyText.setText(newName);
        dialog.dismiss();
    }
}

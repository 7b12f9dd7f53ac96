package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.R;
import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.SavedDocumentPreviewActivity;

/**
 * Saves the new name of the group the previewed page belongs to: renames its table and catalog
 * row and updates the names the preview and the group screen use. Empty names and names starting
 * with a digit are refused with a toast; a name already in use is refused by the database
 * helper's own toast, and the dialog stays open.
 */
public final class RenameConfirmClickListener implements View.OnClickListener {
    public final SavedDocumentPreviewActivity activity;
    public final EditText nameInput;
    public final String oldName;
    public final Dialog dialog;

    public RenameConfirmClickListener(SavedDocumentPreviewActivity activity, EditText nameInput, String oldName, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.oldName = oldName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String newName = nameInput.getText().toString().trim();
        if (newName.isEmpty() || Character.isDigit(newName.charAt(0))) {
            Toast.makeText(activity, activity.getString(R.string.groupNameInvalid), Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.documentStore.checkNameExists(activity, newName)) {
            return;
        }
        activity.documentStore.renameTable(activity, oldName, newName);
        activity.groupName = newName;
        GroupDocumentActivity.currentGroupName = newName;
        dialog.dismiss();
    }
}

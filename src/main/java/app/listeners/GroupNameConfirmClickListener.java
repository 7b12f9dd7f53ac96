/*
 * Confirms the rename dialog for a saved document group. It checks the entered name, renames the
 * stored table, then writes the new name to the activity and to GroupDocumentActivity's static
 * currentGroupName. A rejected name leaves the dialog open and shows a toast instead.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.selredex.camscanner.docreader.activities.GroupDocumentActivity;
import com.selredex.camscanner.docreader.activities.SavedEditDocumentActivity;

public final class GroupNameConfirmClickListener implements View.OnClickListener {
    public final SavedEditDocumentActivity activity;
    public final EditText nameInput;
    public final String folderName;
    public final Dialog dialog;

    public GroupNameConfirmClickListener(SavedEditDocumentActivity activity, EditText nameInput, String folderName, Dialog dialog) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.folderName = folderName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both checks run on the raw, untrimmed text. Empty input, or input whose first character
        // is a digit, falls through to the toast. For example, "2nd batch" is rejected, while
        // "Receipts " is accepted and saved as "Receipts".
        if (!this.nameInput.getText().toString().equals("")) {
            if (!Character.isDigit(this.nameInput.getText().toString().charAt(0))) {
                SavedEditDocumentActivity savedEditDocumentActivity = this.activity;
                // The table is renamed with the trimmed text, and the in-memory names below use
                // the same trimmed text.
                savedEditDocumentActivity.dbHelper.renameTable(savedEditDocumentActivity, this.folderName, this.nameInput.getText().toString().trim());
                this.dialog.dismiss();
                this.activity.groupName = this.nameInput.getText().toString().trim();
                // This field is static, so the new name outlives this activity instance and is
                // seen by any code that reads GroupDocumentActivity.currentGroupName.
                GroupDocumentActivity.currentGroupName = this.nameInput.getText().toString().trim();
                return;
            }
        }
        SavedEditDocumentActivity currentActivity = this.activity;
        Toast.makeText(currentActivity, currentActivity.getString(2131887041), Toast.LENGTH_SHORT).show();
    }
}

/*
 * Records the text of the checked radio button as the FilesFragment's query, which
 * MoveDocumentListener then reads as the target folder.
 */
package app.documents.dialogs;

import android.widget.RadioButton;
import android.widget.RadioGroup;

  public final class FolderSelectionListener
      implements RadioGroup.OnCheckedChangeListener {

    public FolderSelectionListener(FilesFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(
            RadioGroup group, int checkedId
    ) {
      RadioButton radioButton = (RadioButton)group.findViewById(checkedId);
      boolean isChecked = radioButton.isChecked();
      // The isChecked test ignores callbacks for a button that is not checked.
      if (isChecked) {
        String folderId = (String)radioButton.getText();
        fragment.query = folderId;
      }

    }

    public final FilesFragment fragment;
  }

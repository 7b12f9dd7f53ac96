// Stand-in for the block text editor library's link dialog button (irshuLx Android-WYSIWYG-Editor, not served):
// inserts the typed address as a link.
package app.editor.extensions;

import android.content.DialogInterface;
import android.widget.EditText;

public class LinkInsertDialogListener implements DialogInterface.OnClickListener {
    private final InputExtensions inputExtensions;
    private final EditText urlInput;

    public LinkInsertDialogListener(InputExtensions inputExtensions, EditText urlInput) {
        this.inputExtensions = inputExtensions;
        this.urlInput = urlInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = urlInput.getText().toString().trim();
        if (!url.isEmpty()) {
            inputExtensions.insertLink(url);
        }
    }
}

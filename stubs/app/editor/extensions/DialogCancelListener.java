// Stand-in for the block text editor library's cancel button of its dialogs (irshuLx Android-WYSIWYG-Editor,
// not served).
package app.editor.extensions;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}

/*
 * On click, builds and shows a link dialog on the context of the text-to-PDF editor's host view.
 * The dialog has one text field for the URL and two buttons, Insert and Cancel.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.editor.extensions.DialogCancelListener;
import app.editor.extensions.InputExtensions;
import app.editor.extensions.LinkInsertDialogListener;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class InsertLinkClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public InsertLinkClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        InputExtensions inputExtensions = this.activity.editor.getInputExtensions();
        AlertDialog.Builder builder = new AlertDialog.Builder(inputExtensions.hostView.getContext());
        builder.setTitle("Add a Link");
        EditText editText = new EditText(inputExtensions.hostView.getContext());
        editText.setHint("type the URL here");
        editText.setInputType(160);
        builder.setView(editText);
        // The Insert listener receives the input extension and this same EditText. The URL can
        // therefore be read when Insert is pressed, after the user has typed it, rather than while
        // the builder is being set up.
        builder.setPositiveButton("Insert", new LinkInsertDialogListener(inputExtensions, editText));
        builder.setNegativeButton("Cancel", new DialogCancelListener());
        builder.create().show();
    }
}

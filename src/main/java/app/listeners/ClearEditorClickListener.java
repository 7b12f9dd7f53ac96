/*
 * Empties the text-to-PDF editor on click by removing every child view from its content layout.
 */
package app.listeners;

import android.view.View;

import app.editor.extensions.InputExtensions;
import app.editor.model.RenderType;
import app.image.RichTextEditor;

import com.selredex.camscanner.docreader.activities.TextToPDFActivity;

public final class ClearEditorClickListener implements View.OnClickListener {
    public final TextToPDFActivity activity;

    public ClearEditorClickListener(TextToPDFActivity textToPDFActivity) {
        this.activity = textToPDFActivity;
    }

    @Override
    public void onClick(View view) {
        RichTextEditor editor = this.activity.editor;
        editor.editorCore.contentLayout.removeAllViews();
        // In Editor render mode, a new input is put back at index 0 so the emptied layout still
        // has a field to type into. Other render modes are left with an empty layout.
        if (editor.getRenderType() == RenderType.Editor) {
            InputExtensions input = editor.getInputExtensions();
            editor.getPlaceHolder();
            input.insertEditText(0, null);
        }
    }
}

// Stand-in for the block text editor library's DividerExtensions (irshuLx Android-WYSIWYG-Editor, not served):
// a horizontal rule between blocks.
package app.editor.extensions;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import app.image.RichTextEditor;

public class DividerExtensions {
    private final RichTextEditor editor;

    public DividerExtensions(RichTextEditor editor) {
        this.editor = editor;
    }

    /** Adds a rule at index (-1: after the block being edited) and a paragraph after it to go on writing. */
    public void insertDivider(int index) {
        View divider = new View(editor.getContext());
        divider.setBackgroundColor(Color.GRAY);
        divider.setTag(RichTextEditor.BLOCK_DIVIDER);
        int height = Math.max(1, Math.round(2 * editor.getResources().getDisplayMetrics().density));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        params.topMargin = params.bottomMargin = height * 4;
        divider.setLayoutParams(params);
        int at = editor.addBlock(divider, index);
        editor.getInputExtensions().insertEditText(at + 1, null);
    }
}

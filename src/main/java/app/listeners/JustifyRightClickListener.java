/*
 * Right-aligns the current paragraph in the note activity's rich editor on click, using the
 * editor's setAlignRight command.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class JustifyRightClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public JustifyRightClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setAlignRight();
    }
}

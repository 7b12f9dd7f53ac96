/*
 * Runs the rich editor's redo on each click, reapplying the last undone change. UndoClickListener
 * performs the opposite step.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class RedoClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public RedoClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.redo();
    }
}

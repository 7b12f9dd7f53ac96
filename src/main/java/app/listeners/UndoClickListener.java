/*
 * Runs the rich editor's undo on each click. The editor's own history decides what is reverted,
 * and RedoClickListener reapplies it.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class UndoClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public UndoClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.undo();
    }
}

/*
 * Each tap calls the rich editor's setSubscript on the activity's binding; the clicked view is
 * ignored, so any button may carry this listener.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

/**
 * Toggles subscript in the note editor.
 */
public final class NoteSubscriptClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteSubscriptClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setSubscript();
    }
}

/*
 * Each tap calls the rich editor's setSuperscript on the activity's binding; the clicked view is
 * ignored, so any button may carry this listener.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

/**
 * Toggles superscript in the note editor.
 */
public final class NoteSuperscriptClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteSuperscriptClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setSuperscript();
    }
}

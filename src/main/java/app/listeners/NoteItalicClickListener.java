/*
 * Each tap calls the rich editor's setItalic on the activity's binding; the clicked view is
 * ignored, so any button may carry this listener.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

/**
 * Toggles italic in the note editor.
 */
public final class NoteItalicClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteItalicClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setItalic();
    }
}

/*
 * Runs the rich editor's underline command on every click of the bound view, reaching the editor
 * through the note activity's binding.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class UnderlineClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public UnderlineClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setUnderline();
    }
}

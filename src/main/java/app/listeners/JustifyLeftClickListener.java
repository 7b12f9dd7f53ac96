/*
 * Left-aligns the current paragraph in the note activity's rich editor on click, using the
 * editor's setAlignLeft command.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class JustifyLeftClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public JustifyLeftClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setAlignLeft();
    }
}

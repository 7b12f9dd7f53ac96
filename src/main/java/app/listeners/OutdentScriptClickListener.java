/*
 * Runs the outdent command of the note activity's rich editor on every click. The binding field is
 * read each time the click fires.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class OutdentScriptClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public OutdentScriptClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setOutdent();
    }
}

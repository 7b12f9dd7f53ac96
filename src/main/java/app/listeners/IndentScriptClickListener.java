/*
 * Runs the indent command of the note activity's rich editor on each click.
 * OutdentScriptClickListener sends the opposite command in the same way.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class IndentScriptClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public IndentScriptClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setIndent();
    }
}

/*
 * Runs the numbered-list command of the note activity's rich editor on click, alongside the
 * bullets listener, which issues setBullets.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class NumbersClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NumbersClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setNumbers();
    }
}

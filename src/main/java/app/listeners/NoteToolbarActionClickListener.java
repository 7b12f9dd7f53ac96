/*
 * Forwards each click to the note activity's performToolbarAction. The behaviour lives in the
 * activity, and this class only adapts the click callback.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class NoteToolbarActionClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteToolbarActionClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.performToolbarAction();
    }
}

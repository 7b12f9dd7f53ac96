package listeners;

import android.view.View;

import app.listeners.NoteMenuAction18;

import com.selredex.camscanner.docreader.activities.NoteActivity;

/**
 * The note screen's save button: stores the editor HTML as the page's note and closes the screen.
 */
public final class PdfClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public PdfClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        new NoteMenuAction18(this.activity).onClick(view);
    }
}

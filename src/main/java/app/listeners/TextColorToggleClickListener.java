/*
 * Alternates the note editor's text color between red and black on each click.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class TextColorToggleClickListener implements View.OnClickListener {
    public boolean highlighted;
    public final NoteActivity activity;

    public TextColorToggleClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        // highlighted starts false, so the first click sets red and flips it to true; the second
        // click sets black and flips it back to false.
        this.activity.binding.richEditor.setTextColor(this.highlighted ? Color.BLACK : Color.RED);
        this.highlighted = !this.highlighted;
    }
}

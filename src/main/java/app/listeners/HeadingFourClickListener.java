/*
 * Sets the note activity's rich editor to heading level 4 on each click. The sibling listeners
 * pass levels 1, 2, 3, 5 and 6.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class HeadingFourClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public HeadingFourClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setHeading(4);
    }
}

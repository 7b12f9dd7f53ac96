/*
 * Sets the note activity's rich editor to heading level 3 on each click. The sibling listeners
 * pass levels 1, 2, 4, 5 and 6.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class HeadingThreeClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public HeadingThreeClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setHeading(3);
    }
}

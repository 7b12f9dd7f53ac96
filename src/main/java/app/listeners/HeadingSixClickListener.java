/*
 * Sets the note activity's rich editor to heading level 6 on each click. The sibling listeners
 * pass levels 1 to 5 the same way.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class HeadingSixClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public HeadingSixClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setHeading(6);
    }
}

/*
 * Runs the bullet-list command of the note activity's rich editor on each click. The binding is
 * read when the click fires, not when the listener is built.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

public final class BulletsClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public BulletsClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.binding.richEditor.setBullets();
    }
}

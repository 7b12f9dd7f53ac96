package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.NoteActivity;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Inserts a to-do item into the note editor.
 */
public final class InsertTodoClickListener implements View.OnClickListener {
    public final NoteActivity activity;

    public InsertTodoClickListener(NoteActivity noteActivity) {
        this.activity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        RichEditor richEditor = this.activity.binding.richEditor;
        // insertTodo() prepares the insert and passes the current time in milliseconds as the item
        // id, so two items made in the same millisecond share an id.
        richEditor.insertTodo();
    }
}

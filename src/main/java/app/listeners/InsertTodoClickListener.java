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
        richEditor.b("javascript:RE.prepareInsert();");
        // The current time in milliseconds is passed as the item id, so two items made in the same
        // millisecond share an id.
        richEditor.b("javascript:RE.setTodo('" + System.currentTimeMillis() + "');");
    }
}

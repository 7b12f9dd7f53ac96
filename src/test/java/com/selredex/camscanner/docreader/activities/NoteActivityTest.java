package com.selredex.camscanner.docreader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.docs.DocsDatabaseHelper;

import com.selredex.camscanner.docreader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Note: the note set in the editor is stored in the group's table and read back for the page. */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    @Test
    public void savedNoteIsStoredForThePage() {
        DocsDatabaseHelper helper = new DocsDatabaseHelper(RuntimeEnvironment.getApplication());
        // The group's table and a row for page1 must exist, or the note has no row to be stored
        // on.
        helper.createTable("Doc1");
        helper.insertImage("Doc1", "/x/p1.jpg", "page1", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class);
        intent.putExtra("group_name", "Doc1");
        intent.putExtra("current_doc_name", "page1");
        // The "note" extra is the editor's starting HTML, as the first assert shows.
        intent.putExtra("note", "old");

        NoteActivity activity = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        assertEquals("old", activity.binding.richEditor.getHtml());
        // Robolectric's web view runs no script, so the editor's content is set, not typed.
        activity.binding.richEditor.setHtml("<b>Remember</b> the milk");
        // The bold action leaves the set HTML unchanged here; the stored value below is still the
        // plain string.
        activity.findViewById(R.id.action_bold).performClick();
        // pdfImg saves the note and finishes the screen.
        activity.findViewById(R.id.pdfImg).performClick();

        assertTrue(activity.isFinishing());
        // A new helper reads the note back from the database rather than from the activity.
        assertEquals("<b>Remember</b> the milk",
                new DocsDatabaseHelper(RuntimeEnvironment.getApplication()).getImageNote("Doc1", "page1"));
    }
}

/*
 * Saves a note on click. It shows a saving message, tries to hide the keyboard, and writes the
 * rich editor's HTML into the img_note column of the row whose img_name matches the current
 * document. It then closes the database and finishes the activity.
 */
package app.listeners

import android.content.ContentValues
import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.NoteActivity

class NoteMenuAction18(
    val activity: NoteActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(
            activity,
            activity.getString(R.string.request_saving_note),
            0,
        ).show()
        // Hide the soft keyboard; failures are only logged.
        try {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // If no view has focus, the non-null assertion throws; the catch logs it and saving
            // continues.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            Log.e("KeyBoardUtil", e.toString(), e)
        }
        val helper = activity.noteHelper
        val tableName = activity.groupName
        val whereArgs = arrayOfNulls<String>(1)
        val imgName: String? = activity.currentDocName
        val imgNote = activity.binding.richEditor.getHtml()
        val db = helper.writableDatabase
        val values = ContentValues()
        values.put("img_note", imgNote)
        // The table name is the group name with all spaces removed, and the update runs even if no
        // row matches, changing nothing then.
        val table = tableName.replace(" ", "")
        // A null document name becomes the text "null" in the where argument.
        whereArgs[0] = imgName.toString()
        db.update(table, values, "img_name = ?", whereArgs)
        db.close()

        activity.finish()
    }
}

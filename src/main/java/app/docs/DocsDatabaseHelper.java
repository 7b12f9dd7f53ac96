/*
 * Keeps a SQLite index table, AllDocs, of named document groups, with one row per group holding
 * its name, date, tag and first image. Each group also gets its own table of image rows (id, name,
 * note, path). A group table's name is the group name with spaces removed, wrapped by
 * quoteIdentifier, while AllDocs rows are matched on the name exactly as given. Callers create a
 * group table with createTable before inserting images into it. renameTable and deleteTable change
 * both the AllDocs row and the group table.
 */
package app.docs;

import app.editor.DocumentItem;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

/*
 * Database helper for enabling database operations such as
 * creating and dropping tables, adding images to table and
 * other database operations
 */
public final class DocsDatabaseHelper extends SQLiteOpenHelper {
	/**
	 * Index table listing groups by name; its rows are keyed by the name as typed, spaces
	 * included.
	 */
	private static final String ALL_DOCS_TABLE = "AllDocs";

	public DocsDatabaseHelper(Context context) {
		// Database file name and schema version 1; raising the version runs onUpgrade.
		super(context, "DocsDB1", null, 1);
	}

	/*
	 * Rename docs table
	 */
	public final void renameTable(Activity activity, String oldTable, String newTable) {
		try {

			// checkNameExists shows a toast when the new name is taken, and the rename then does
			// nothing.
			if (!checkNameExists(activity, newTable)) {
				SQLiteDatabase db = this.getWritableDatabase();
				// The AllDocs update and the ALTER TABLE share one transaction, so if the rename
				// throws, endTransaction rolls back and the index row keeps the old name too.
				db.beginTransaction();
				try {
					ContentValues values = new ContentValues();
					values.put("name", newTable);
					db.update(ALL_DOCS_TABLE, values, "name = ?", new String[] { String.valueOf(oldTable) });
					// Both names drop their spaces first, so renaming "My Docs" to "Old Docs"
					// renames table MyDocs to OldDocs.
					db.execSQL("ALTER TABLE " + quoteIdentifier(oldTable.replace(" ", "")) + " RENAME TO " + quoteIdentifier(newTable.replace(" ", "")));
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
					db.close();
				}
			}
		} catch (Exception e) {
			Log.e("DBHelper", "renameTable failed", e);
		}
	}

	/*
	 * Create table in DB
	 * Image Path, Image name and Image Note columns are added by default
	 */
	public final void createTable(String tableName) {
		try {

			// Spaces are stripped so the name matches the table the other methods derive from the
			// same group name; any exception, such as the table already existing, is ignored.
			if (tableName != null)
				tableName = tableName.replace(" ", "");
			else
				tableName = "";

			SQLiteDatabase db = this.getWritableDatabase();
			// loadImages and getImageNote read these columns by position: 0 id, 1 img_name, 2
			// img_note, 3 img_path.
			db.execSQL("CREATE TABLE " + quoteIdentifier(tableName) + "(id INTEGER PRIMARY KEY,img_name TEXT,img_note TEXT,img_path TEXT)");
		} catch (Exception e) {
		}
	}

	/*
	 * Delete existing docs table
	 */
	public final void deleteTable(String tableName) {

		SQLiteDatabase db = this.getWritableDatabase();
		// Removes the index row before dropping the group table; IF EXISTS lets the drop pass when
		// the table was never created.
		db.delete(ALL_DOCS_TABLE, "name = ?", new String[] { String.valueOf(tableName) });
		tableName = tableName.replace(" ", "");
		db.execSQL("DROP TABLE IF EXISTS " + quoteIdentifier(tableName));
		db.close();
	}


	/*
	 * Adds new image in DB
	 */
	public final void insertImage(String tableName, String imgPath, String name, String imageNote) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("img_path", imgPath);
		values.put("img_name", name);
		values.put("img_note", imageNote);
		tableName = tableName.replace(" ", "");
		db.insert(quoteIdentifier(tableName), null, values);
		db.close();
	}

	/*
	 * Add new image in DB and return the row id
	 */
	public final long insertImageGetId(String tableName, String imgPath, String name, String imageNote) {

		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put("img_path", imgPath);
		values.put("img_name", name);
		values.put("img_note", imageNote);
		tableName = tableName.replace(" ", "");
		// insert returns the new row id, or -1 if the row could not be added.
		long index = db.insert(quoteIdentifier(tableName), null, values);
		db.close();
		return index;
	}

	/*
	 * Delete image in DB
	 */
	public final void deleteImage(String groupName, String imgName) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Deletes every row carrying that image name, not only the first.
		db.delete(quoteIdentifier(groupName.replace(" ", "")), "img_name = ?", new String[] { String.valueOf(imgName) });
		db.close();
	}

	/*
	 * Updating existing row for image info
	 */
	public final void updateImage(String tableName, String imgPath, String name, String imageNote, String index) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("img_path", imgPath);
		values.put("img_name", name);
		values.put("img_note", imageNote);
		// The row is chosen by its id, passed in as text.
		db.update(quoteIdentifier(tableName.replace(" ", "")), values, "id = ?", new String[] { String.valueOf(index) });
		db.close();
	}

	/*
	 * Getting image details from DB
	 */
	public final ArrayList<DocumentItem> loadImages(String tableName) {
		ArrayList<DocumentItem> imgList = new ArrayList<>();
		try {
			// Spaces are not stripped here, so the table name is used exactly as given.
			String selectQuery = "SELECT  * FROM " + quoteIdentifier(tableName);
			SQLiteDatabase db = this.getReadableDatabase();
			Log.e("DBHelper", selectQuery);

			// Any failure, such as a missing table, is caught below and returns the rows read so
			// far, possibly none.
			Cursor cursor = db.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					DocumentItem item = new DocumentItem();
					// Column 0 is the INTEGER primary key, read as text and parsed.
					item.id = Integer.parseInt(cursor.getString(0));
					item.name = cursor.getString(1);
					item.note = cursor.getString(2);
					item.path = cursor.getString(3);
					imgList.add(item);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		}
		return imgList;
	}

	/*
	 * Get Image Note
	 */
	public final String getImageNote(String tableName, String imgName) {

		String note;
		SQLiteDatabase db = this.getReadableDatabase();
		// If several rows share the image name, only the note from the first row returned is used.
		Cursor cursor = db.rawQuery("SELECT  * FROM " + quoteIdentifier(tableName.replace(" ", "")) + " WHERE img_name = ?", new String[] { String.valueOf(imgName) });

		if (cursor == null)
			return "";
		if (!cursor.moveToFirst()) {
			cursor.close();
			return "";
		}

		// Column 2 is img_note; with no matching row an empty note is returned above.
		note = cursor.getString(2);
		cursor.close();
		return note;
	}

	/*
	 * Checks if the group name already exists in the docs table,
	 * showing a toast when it does
	 */
	public final boolean checkNameExists(Activity activity, String groupName) {
		boolean flag = false;

		int count;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM AllDocs WHERE name = ?", new String[] { groupName });
		// Any count of one or more means the name is taken.
		count = cursor.getCount();
		Log.e("DBHelper", "isGroupNameExist: " + count);
		if (count > 0) {
			// string resource: name already exists
			Toast.makeText(activity, activity.getString(2131886491), Toast.LENGTH_SHORT).show();
		}
		cursor.close();

		if (count >= 1)
			flag = true;
		return flag;

	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Creates only the index table; each group's image table is made later through
		// createTable.
		db.execSQL("CREATE TABLE AllDocs(id INTEGER PRIMARY KEY,name TEXT,date TEXT,tag TEXT,first_image TEXT)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every AllDocs row, but the per-group tables stay in place.
		db.execSQL("DROP TABLE IF EXISTS AllDocs");
		db.execSQL("CREATE TABLE AllDocs(id INTEGER PRIMARY KEY,name TEXT,date TEXT,tag TEXT,first_image TEXT)");
	}

	/*
	 * Set the first image of a group in the docs table
	 */
	public final void setFirstImage(String groupName, String firstImageName) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("first_image", firstImageName);
		// Stores the given image name in the AllDocs row whose name matches the group name
		// exactly.
		db.update(ALL_DOCS_TABLE, values, "name = ?", new String[] { String.valueOf(groupName) });
		db.close();
	}

	/*
	 * Change the path of stored image
	 */
	public final void updateImagePath(String groupName, String imageName, String newPath) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("img_path", newPath);
		// Rewrites the path on every row carrying that image name.
		db.update(quoteIdentifier(groupName.replace(" ", "")), values, "img_name = ?", new String[] { String.valueOf(imageName) });
		db.close();
	}

	private static String quoteIdentifier(String identifier) {
		// Wraps the name in double quotes and doubles any quote inside it, so a"b becomes "a""b"
		// and is read as one identifier.
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}
}

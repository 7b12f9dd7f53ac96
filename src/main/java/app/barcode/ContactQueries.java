/*
 * Column name arrays for contact lookups, plus a helper that reads one string column from a
 * cursor.
 */
package app.barcode;

import android.database.Cursor;

public final class ContactQueries {
    public static final String[] CONTACT_LOOKUP_COLUMNS = {"lookup"};
    public static final String[] CONTACT_DATA_COLUMNS = {"data1"};

    public static String getColumnString(Cursor cursor, String column) {
        // Any exception while reading the column is swallowed and returns null.
        try {
            int col = cursor.getColumnIndex(column);
            return cursor.getString(col);
        } catch (Exception e) {
            return null;
        }
    }
}

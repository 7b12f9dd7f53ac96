/*
 * Maps the rows of a cursor over the `codes` table to Barcodes, for BarcodeDaoImpl's one-off query
 * and for both paging data sources. Column indexes are looked up by name once, before the loop, so
 * a query may select the columns in any order. A missing column throws at once instead of
 * producing a partial list. The stored format and schema strings are turned back into enums by the
 * same converter that InsertAdapter used to write them.
 */
package app.barcode;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabaseTypeConverter;

import java.util.ArrayList;
import java.util.List;

/** Reads rows of the `codes` table into Barcodes (columns found by name). */
final class CodesRows {
    private CodesRows() {
    }

    static List<Barcode> read(Cursor cursor) {
        BarcodeDatabaseTypeConverter converter = new BarcodeDatabaseTypeConverter();
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int text = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int formattedText = CursorUtil.getColumnIndexOrThrow(cursor, "formattedText");
        int format = CursorUtil.getColumnIndexOrThrow(cursor, "format");
        int schema = CursorUtil.getColumnIndexOrThrow(cursor, "schema");
        int date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int isGenerated = CursorUtil.getColumnIndexOrThrow(cursor, "isGenerated");
        int isFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
        int errorCorrectionLevel = CursorUtil.getColumnIndexOrThrow(cursor, "errorCorrectionLevel");
        int country = CursorUtil.getColumnIndexOrThrow(cursor, "country");
        // The list is presized to the row count. The loop starts at the cursor's current position,
        // so a cursor already moved past its start yields fewer rows.
        List<Barcode> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            rows.add(new Barcode(cursor.getLong(id), cursor.getString(name), cursor.getString(text),
                    cursor.getString(formattedText), converter.toBarcodeFormat(cursor.getString(format)),
                    converter.toBarcodeSchema(cursor.getString(schema)), cursor.getLong(date),
                    cursor.getInt(isGenerated) != 0, cursor.getInt(isFavorite) != 0,
                    cursor.getString(errorCorrectionLevel), cursor.getString(country)));
        }
        return rows;
    }
}

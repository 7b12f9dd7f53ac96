package app.barcode;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import java.util.List;

/** Pages of the query's rows of the `codes` table; invalidated when one of [tables] changes. */
public final class CodesDataSource extends LimitOffsetDataSource<Barcode> {
    public CodesDataSource(RoomDatabase db, RoomSQLiteQuery query, String[] tables) {
        // false: the row count and each page are not read inside one transaction.
        super(db, query, false, tables);
    }

    @Override
    protected List<Barcode> convertRows(Cursor cursor) {
        return CodesRows.read(cursor);
    }
}

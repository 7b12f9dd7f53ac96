/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.usecase;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.zxing.BarcodeFormat;
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BarcodeDatabase_Impl implements BarcodeDatabase {

    /**
     * One converter instance serves both directions. bind uses fromBarcodeFormat and
     * fromBarcodeSchema, and every row reader uses toBarcodeFormat and toBarcodeSchema, so a value
     * that is written must be readable by the same converter.
     */
    private final BarcodeDatabaseTypeConverter __barcodeDatabaseTypeConverter = new BarcodeDatabaseTypeConverter();

    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every save call. It supplies the INSERT text and
     * binds one Barcode into it.
     */
    private final EntityInsertionAdapter<Barcode> __insertionAdapterOfBarcode;
    /**
     * Shared statements are compiled once and lent out by acquire. Each use must hand the
     * statement back with release, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public BarcodeDatabase_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfBarcode = new EntityInsertionAdapter<Barcode>(roomDatabase) {
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new Barcode with the default id
                // gets its key from the table. Any other id is written as given, and under OR
                // REPLACE a row that clashes on a unique key is replaced rather than rejected.
                return "INSERT OR REPLACE INTO `codes` (`id`,`name`,`text`,`formattedText`,`format`,`schema`,`date`,`isGenerated`,`isFavorite`,`errorCorrectionLevel`,`country`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            // The bind positions 1 to 11 follow the column list in the INSERT above. Reordering
            // either one without the other writes values into the wrong columns.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Barcode barcode) {
                supportSQLiteStatement.bindLong(1, barcode.getId());
                // A null nullable string is bound as SQL NULL, because bindString cannot take
                // null.
                if (barcode.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, barcode.getName());
                }
                if (barcode.getText() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, barcode.getText());
                }
                if (barcode.getFormattedText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, barcode.getFormattedText());
                }
                // The enum is stored as whatever string the converter gives. If the converter
                // returns null, the column gets NULL.
                String fromBarcodeFormat = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.fromBarcodeFormat(barcode.getFormat());
                if (fromBarcodeFormat == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, fromBarcodeFormat);
                }
                String fromBarcodeSchema = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.fromBarcodeSchema(barcode.getSchema());
                if (fromBarcodeSchema == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, fromBarcodeSchema);
                }
                supportSQLiteStatement.bindLong(7, barcode.getDate());
                // SQLite has no boolean type, so flags are stored as 1 or 0. getFavorites relies
                // on this, because it matches isFavorite = 1.
                supportSQLiteStatement.bindLong(8, barcode.isGenerated() ? 1 : 0);
                supportSQLiteStatement.bindLong(9, barcode.isFavorite() ? 1 : 0);
                if (barcode.getErrorCorrectionLevel() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, barcode.getErrorCorrectionLevel());
                }
                if (barcode.getCountry() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, barcode.getCountry());
                }
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM codes WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM codes";
            }
        };
    }

    /**
     * The returned Single is lazy: nothing is written until it is subscribed, and each
     * subscription inserts again. It emits the row id that insertAndReturnId reports for the new
     * or replacing row.
     */
    public Single<Long> save(final Barcode barcode) {
        return Single.fromCallable(new Callable<Long>() {
            public Long call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped, so endTransaction in
                // the finally block rolls the insert back and the error reaches the subscriber.
                BarcodeDatabase_Impl.this.__db.beginTransaction();
                try {
                    long insertAndReturnId = BarcodeDatabase_Impl.this.__insertionAdapterOfBarcode.insertAndReturnId(barcode);
                    BarcodeDatabase_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    BarcodeDatabase_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Deferred like save, so the row is removed only on subscription. An id with no matching row
     * deletes nothing and still completes normally, because the affected-row count is ignored.
     */
    public Completable delete(final long id) {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                // The id is bound before the transaction opens. The statement is acquired outside
                // the try block so that finally always has one to release.
                SupportSQLiteStatement acquire = BarcodeDatabase_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindLong(1, id);
                BarcodeDatabase_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BarcodeDatabase_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    BarcodeDatabase_Impl.this.__db.endTransaction();
                    // The statement is released after endTransaction, even when the delete fails,
                    // so the shared statement is always returned.
                    BarcodeDatabase_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        });
    }

    /**
     * Same pattern as delete, but with no parameter: it empties the whole table in one transaction
     * when subscribed.
     */
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = BarcodeDatabase_Impl.this.__preparedStmtOfDeleteAll.acquire();
                BarcodeDatabase_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    BarcodeDatabase_Impl.this.__db.setTransactionSuccessful();
                    return null;
                } finally {
                    BarcodeDatabase_Impl.this.__db.endTransaction();
                    BarcodeDatabase_Impl.this.__preparedStmtOfDeleteAll.release(acquire);
                }
            }
        });
    }

    /**
     * The query is prepared once, when the factory is made, and reused by every data source the
     * factory creates. Rows with the largest date come first.
     */
    public DataSource.Factory<Integer, Barcode> getAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM codes ORDER BY date DESC", 0);
        return new DataSource.Factory<Integer, Barcode>() {
            public LimitOffsetDataSource<Barcode> create() {
                // Passing the "codes" table means the paging library invalidates the data source
                // when that table changes, so saves and deletes reach the list. The false flag
                // means the page queries are not run inside a transaction.
                return new LimitOffsetDataSource<Barcode>(BarcodeDatabase_Impl.this.__db, acquire, false, new String[]{"codes"}) {
                    protected List<Barcode> convertRows(Cursor cursor) {
                        // Columns are looked up by name instead of by position, so the order of
                        // columns in SELECT * does not matter. A missing column throws instead of
                        // reading the wrong data.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "formattedText");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "schema");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isGenerated");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "errorCorrectionLevel");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                        // The list is sized to the row count of this page, which is the number of
                        // Barcodes convertRows will add.
                        ArrayList<Barcode> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long rowId = cursor.getLong(columnIndexOrThrow);
                            String rowName = cursor.getString(columnIndexOrThrow2);
                            String rowText = cursor.getString(columnIndexOrThrow3);
                            String rowFormattedText = cursor.getString(columnIndexOrThrow4);
                            BarcodeFormat barcodeFormat = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeFormat(cursor.getString(columnIndexOrThrow5));
                            BarcodeSchema barcodeSchema = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeSchema(cursor.getString(columnIndexOrThrow6));
                            long rowDate = cursor.getLong(columnIndexOrThrow7);
                            // Any nonzero stored value reads as true. For example, 1 gives true
                            // and 0 gives false, which matches what bind writes.
                            boolean rowIsGenerated = cursor.getInt(columnIndexOrThrow8) != 0;
                            boolean rowIsFavorite = cursor.getInt(columnIndexOrThrow9) != 0;
                            String rowErrorCorrectionLevel = cursor.getString(columnIndexOrThrow10);
                            String rowCountry = cursor.getString(columnIndexOrThrow11);
                            // The argument order must match the Barcode constructor. This is also
                            // the order of the INSERT columns, so one object makes a round trip
                            // unchanged.
                            arrayList.add(new Barcode(rowId, rowName, rowText, rowFormattedText, barcodeFormat, barcodeSchema, rowDate, rowIsGenerated, rowIsFavorite, rowErrorCorrectionLevel, rowCountry));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * Same paging and row mapping as getAll, limited to favorite rows. Turning the favorite flag
     * on or off through save changes the table, which invalidates this list and refreshes it.
     */
    public DataSource.Factory<Integer, Barcode> getFavorites() {
        // Only rows stored with isFavorite equal to 1 match, and they are ordered newest first by
        // date like getAll.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM codes WHERE isFavorite = 1 ORDER BY date DESC", 0);
        return new DataSource.Factory<Integer, Barcode>() {
            public LimitOffsetDataSource<Barcode> create() {
                return new LimitOffsetDataSource<Barcode>(BarcodeDatabase_Impl.this.__db, acquire, false, new String[]{"codes"}) {
                    protected List<Barcode> convertRows(Cursor cursor) {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "formattedText");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "format");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "schema");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "isGenerated");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "errorCorrectionLevel");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "country");
                        ArrayList<Barcode> arrayList = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long rowId = cursor.getLong(columnIndexOrThrow);
                            String rowName = cursor.getString(columnIndexOrThrow2);
                            String rowText = cursor.getString(columnIndexOrThrow3);
                            String rowFormattedText = cursor.getString(columnIndexOrThrow4);
                            BarcodeFormat barcodeFormat = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeFormat(cursor.getString(columnIndexOrThrow5));
                            BarcodeSchema barcodeSchema = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeSchema(cursor.getString(columnIndexOrThrow6));
                            long rowDate = cursor.getLong(columnIndexOrThrow7);
                            boolean rowIsGenerated = cursor.getInt(columnIndexOrThrow8) != 0;
                            boolean rowIsFavorite = cursor.getInt(columnIndexOrThrow9) != 0;
                            String rowErrorCorrectionLevel = cursor.getString(columnIndexOrThrow10);
                            String rowCountry = cursor.getString(columnIndexOrThrow11);
                            arrayList.add(new Barcode(rowId, rowName, rowText, rowFormattedText, barcodeFormat, barcodeSchema, rowDate, rowIsGenerated, rowIsFavorite, rowErrorCorrectionLevel, rowCountry));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * The arguments are bound right away, when find is called, not when the Single is subscribed.
     * The lookup then runs on each subscription with those same values.
     */
    public Single<List<Barcode>> find(String format, String text) {
        // LIMIT 1 means the list holds zero or one Barcode. If several rows share the format and
        // text, which one is returned is not fixed.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM codes WHERE format = ? AND text = ? LIMIT 1", 2);
        // A null argument binds NULL. In SQL, format = NULL is never true, so a null format or
        // text always gives an empty list.
        if (format == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, format);
        }
        if (text == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, text);
        }
        return RxRoom.createSingle(new Callable<List<Barcode>>() {
            public List<Barcode> call() throws Exception {
                // The cursor is opened without a cancellation signal. Passing false means no row
                // copying is requested, and the caller closes the cursor.
                Cursor query = DBUtil.query(BarcodeDatabase_Impl.this.__db, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "text");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "formattedText");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "format");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "schema");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "isGenerated");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "errorCorrectionLevel");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "country");
                    // The same column-by-name mapping as the paged readers, applied here to a
                    // cursor that holds at most one row.
                    ArrayList<Barcode> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        long rowId = query.getLong(columnIndexOrThrow);
                        String rowName = query.getString(columnIndexOrThrow2);
                        String rowText = query.getString(columnIndexOrThrow3);
                        String rowFormattedText = query.getString(columnIndexOrThrow4);
                        BarcodeFormat barcodeFormat = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeFormat(query.getString(columnIndexOrThrow5));
                        BarcodeSchema barcodeSchema = BarcodeDatabase_Impl.this.__barcodeDatabaseTypeConverter.toBarcodeSchema(query.getString(columnIndexOrThrow6));
                        long rowDate = query.getLong(columnIndexOrThrow7);
                        boolean rowIsGenerated = query.getInt(columnIndexOrThrow8) != 0;
                        boolean rowIsFavorite = query.getInt(columnIndexOrThrow9) != 0;
                        String rowErrorCorrectionLevel = query.getString(columnIndexOrThrow10);
                        String rowCountry = query.getString(columnIndexOrThrow11);
                        arrayList.add(new Barcode(rowId, rowName, rowText, rowFormattedText, barcodeFormat, barcodeSchema, rowDate, rowIsGenerated, rowIsFavorite, rowErrorCorrectionLevel, rowCountry));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally frees the cursor even if a conversion throws midway
                    // through the rows.
                    query.close();
                }
            }

            // The pooled query is returned to Room's pool only when this callable is garbage
            // collected. This lets every subscription to the Single keep reusing the bound query
            // until then.
            protected void finalize() {
                acquire.release();
            }
        });
    }
}

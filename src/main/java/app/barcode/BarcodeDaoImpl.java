/*
 * Implements the barcode DAO over Room's `codes` table. Writes go through InsertAdapter and two
 * delete statements that are built once in the constructor. Reads either run a one-off query
 * inside a Single or hand a prepared query to a paging factory. Each Single or Completable here
 * wraps its work in fromCallable, so nothing touches the database until it is subscribed, and the
 * work runs on whatever scheduler the caller chooses. Rows are turned back into Barcodes by
 * CodesRows.read, which relies on the same column names as the insert statement.
 */
package app.barcode;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabaseTypeConverter;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * BarcodeDao over the Room database of the `codes` table: writes run in the *Callable classes,
 * lists come from the Codes*Factory data sources.
 */
public final class BarcodeDaoImpl implements BarcodeDao {

    /** Binds a Barcode to the INSERT OR REPLACE statement (bind is public for InsertCodeCallable). */
    public static final class InsertAdapter extends EntityInsertionAdapter<Barcode> {
        /**
         * Turns the format and schema enums into their stored strings; one instance serves every
         * bind of this adapter.
         */
        private final BarcodeDatabaseTypeConverter converter = new BarcodeDatabaseTypeConverter();

        public InsertAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            // nullif(?, 0) binds an id of 0 as NULL, so SQLite assigns a new id; any other id
            // replaces the row with that key. For example, a new Barcode with id 0 gets the next
            // id, while id 7 overwrites row 7.
            return "INSERT OR REPLACE INTO `codes` (`id`,`name`,`text`,`formattedText`,`format`,`schema`,`date`,`isGenerated`,`isFavorite`,`errorCorrectionLevel`,`country`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, Barcode barcode) {
            // Parameter indexes are 1-based and follow the column order in createQuery, so
            // reordering one side without the other stores values in the wrong columns.
            statement.bindLong(1, barcode.getId());
            bindString(statement, 2, barcode.getName());
            bindString(statement, 3, barcode.getText());
            bindString(statement, 4, barcode.getFormattedText());
            bindString(statement, 5, converter.fromBarcodeFormat(barcode.getFormat()));
            bindString(statement, 6, converter.fromBarcodeSchema(barcode.getSchema()));
            statement.bindLong(7, barcode.getDate());
            // Booleans are stored as 1 or 0, which CodesRows reads back as != 0.
            statement.bindLong(8, barcode.isGenerated() ? 1 : 0);
            statement.bindLong(9, barcode.isFavorite() ? 1 : 0);
            bindString(statement, 10, barcode.getErrorCorrectionLevel());
            bindString(statement, 11, barcode.getCountry());
        }

        /**
         * Nullable strings are routed to bindNull, because bindString takes a non-null value.
         */
        private static void bindString(SupportSQLiteStatement statement, int index, String value) {
            if (value == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, value);
            }
        }
    }

    /**
     * These fields are public because the Callable classes and data-source factories are given
     * this DAO.
     */
    public final RoomDatabase db;
    public final InsertAdapter insertAdapter;
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public BarcodeDaoImpl(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new InsertAdapter(db);
        // The id is bound on each call to the shared statement.
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM codes WHERE id = ?";
            }
        };
        this.deleteAllStatement = new DeleteAllCodesQuery(db);
    }

    @Override
    public Completable deleteAll() {
        // The delete runs when the Completable is subscribed, not when this method is called.
        return Completable.fromCallable(new DeleteAllCallable(this));
    }

    /** Codes whose name is [name], sorted by the column [orderBy] (a column name of `codes`). */
    @Override
    public Single<List<Barcode>> queryCodesByName(final String name, final String orderBy) {
        // ORDER BY cannot take a bound parameter, so orderBy is matched against a fixed list of
        // column names, and anything else, including null, falls back to date. For example, "name"
        // sorts by name, while "isFavorite" or null sorts by date.
        return Single.fromCallable(() -> {
            String column = "date";
            for (String c : new String[]{"id", "name", "text", "formattedText", "format", "schema", "date"}) {
                if (c.equals(orderBy)) {
                    column = c;
                }
            }
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM codes WHERE name = ? ORDER BY " + column + " DESC", 1);
            // A null name binds NULL, and name = NULL is never true in SQL, so that case returns
            // an empty list.
            if (name == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, name);
            }
            // Closing the cursor and releasing the pooled query in finally frees them even when
            // reading a row throws.
            Cursor cursor = DBUtil.query(db, query, false, null);
            try {
                return CodesRows.read(cursor);
            } finally {
                cursor.close();
                query.release();
            }
        });
    }

    @Override
    public Single<Long> insertCode(Barcode barcode) {
        // The callable's result is cast to Long, so a different return type fails the cast when
        // the Single is subscribed.
        return Single.fromCallable(() -> (Long) new InsertCodeCallable(this, barcode).call());
    }

    @Override
    public Completable deleteCodeById(long id) {
        return Completable.fromCallable(new DeleteCodeCallable(this, id));
    }

    /** Favourite codes, newest first. */
    @Override
    public CodesPositionalFactory getCodeFactory() {
        // isFavorite = 1 matches the 1 that bind stores for true, and the argument count is 0
        // because the query has no placeholders.
        return new CodesPositionalFactory(this, RoomSQLiteQuery.acquire("SELECT * FROM codes WHERE isFavorite = 1 ORDER BY date DESC", 0));
    }

    /** All codes, newest first. */
    @Override
    public CodesDataSourceFactory getAll() {
        return new CodesDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * FROM codes ORDER BY date DESC", 0));
    }
}

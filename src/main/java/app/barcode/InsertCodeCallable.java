package app.barcode;

import java.util.concurrent.Callable;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

public final class InsertCodeCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        androidx.room.RoomDatabase db = database.db;
        // Opens a transaction; setTransactionSuccessful marks it successful and endTransaction in
        // finally ends it, so a failure rolls it back.
        db.beginTransaction();
        try {
            BarcodeDaoImpl.InsertAdapter adapter = database.insertAdapter;
            Barcode entity = this.entity;
            androidx.sqlite.db.SupportSQLiteStatement statement = adapter.acquire();
            long insert;
            try {
                adapter.bind(statement, entity);
                insert = statement.executeInsert();
            } finally {
                // Always hands the statement back to the adapter, even when binding or insert
                // throws.
                adapter.release(statement);
            }
            db.setTransactionSuccessful();
            // Returns the row id from executeInsert as a boxed Long.
            return insert;
        } finally {
            db.endTransaction();
        }
    }

    public InsertCodeCallable(BarcodeDaoImpl database, Barcode entity) {
        this.database = database;
        this.entity = entity;
    }

    public final Barcode entity;
    public final BarcodeDaoImpl database;
}

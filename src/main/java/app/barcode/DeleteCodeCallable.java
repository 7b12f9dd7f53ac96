/*
 * Callable that deletes one code row by id inside a Room transaction, using the DAO's shared
 * delete-by-id statement, and returns null.
 */
package app.barcode;

import java.util.concurrent.Callable;

public final class DeleteCodeCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        androidx.room.SharedSQLiteStatement statement = database.deleteByIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
        // Binds the id to the statement's first placeholder; SQLite placeholders are numbered from
        // 1.
        acquire.bindLong(1, this.id);
        androidx.room.RoomDatabase db = database.db;
        db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
        } finally {
            // If the delete threw, setTransactionSuccessful was skipped and the delete is rolled
            // back; the statement is released in every case.
            db.endTransaction();
            statement.release(acquire);
        }
    }

    public DeleteCodeCallable(BarcodeDaoImpl database, long id) {
        this.database = database;
        this.id = id;
    }

    public final long id;
    public final BarcodeDaoImpl database;
}

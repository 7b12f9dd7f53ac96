/*
 * Callable that empties the codes table inside a Room transaction, using the DAO's shared
 * delete-all statement, and returns null.
 */
package app.barcode;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        androidx.room.SharedSQLiteStatement statement = database.deleteAllStatement;
        androidx.sqlite.db.SupportSQLiteStatement acquire = statement.acquire();
        androidx.room.RoomDatabase db = database.db;
        db.beginTransaction();
        try {
            // Runs inside the transaction; if it throws, setTransactionSuccessful is skipped and nothing is committed.
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
            return null;
        } finally {
            // Ends the transaction, which commits only if it was marked successful, and returns
            // the statement to the shared pool even when the delete throws.
            db.endTransaction();
            statement.release(acquire);
        }
    }

    public DeleteAllCallable(BarcodeDaoImpl database) {
        this.database = database;
    }

    public final BarcodeDaoImpl database;
}

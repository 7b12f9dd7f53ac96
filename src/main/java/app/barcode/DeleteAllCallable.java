package app.barcode;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        u0.q_2 statement = database.deleteAllStatement;
        z0.f_2 acquire = statement.a();
        u0.l_2 db = database.db;
        db.c();
        try {
            // Runs inside the transaction; if it throws, db.n is skipped and nothing is committed.
            acquire.x();
            db.n();
            return null;
        } finally {
            db.j();
            statement.d(acquire);
        }
    }

    public DeleteAllCallable(BarcodeDaoImpl database) {
        this.database = database;
    }

    public final BarcodeDaoImpl database;
}

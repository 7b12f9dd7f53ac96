package app.barcode;

import java.util.concurrent.Callable;

public final class DeleteCodeCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        u0.q_2 statement = database.deleteByIdStatement;
        z0.f_2 acquire = statement.a();
        // Binds the id to the first placeholder; indexes start at 1.
        acquire.a0(1, this.id);
        u0.l_2 db = database.db;
        db.c();
        try {
            acquire.x();
            db.n();
            return null;
        } finally {
            db.j();
            // Releases the statement only after the transaction has ended.
            statement.d(acquire);
        }
    }

    public DeleteCodeCallable(BarcodeDaoImpl database, long id) {
        this.database = database;
        this.id = id;
    }

    public final long id;
    public final BarcodeDaoImpl database;
}

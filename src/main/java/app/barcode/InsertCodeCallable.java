package app.barcode;

import U0.S_2;

import java.util.concurrent.Callable;

import model.Barcode;

public final class InsertCodeCallable implements Callable {
    @Override
    public final Object call() throws Exception {
        BarcodeDaoImpl database = this.database;
        u0.l_2 db = database.db;
        // Opens a transaction; db.n marks it successful and db.j in finally ends it, so a failure
        // rolls it back.
        db.c();
        try {
            S_2 adapter = database.insertAdapter;
            Barcode entity = this.entity;
            z0.f_2 statement = adapter.a();
            long insert;
            try {
                adapter.e(statement, entity);
                insert = statement.N();
            } finally {
                // Always hands the statement back to the adapter, even when binding or insert
                // throws.
                adapter.d(statement);
            }
            db.n();
            // Returns the row id from statement.N as a boxed Long.
            return insert;
        } finally {
            db.j();
        }
    }

    public InsertCodeCallable(BarcodeDaoImpl database, Barcode entity) {
        this.database = database;
        this.entity = entity;
    }

    public final Barcode entity;
    public final BarcodeDaoImpl database;
}

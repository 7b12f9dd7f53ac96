package app.barcode;

import model.Barcode;

public final class CodesPositionalFactory extends k0.e_2.a_2<Integer, Barcode> {
    public CodesPositionalFactory(BarcodeDaoImpl db, u0.n_2 queryFactory) {
        this.database = db;
        this.queryFactory = queryFactory;
    }

    @Override
    public final k0.e_2 a() {
        // Creates a fresh source on each call, since a spent paged source cannot be reused.
        return new CodesPositionalSource(database.db, queryFactory, new String[]{"codes"});
    }

    public final BarcodeDaoImpl database;
    public final u0.n_2 queryFactory;
}

package app.barcode;

import model.Barcode;

public final class CodesDataSourceFactory extends k0.e_2.a_2<Integer, Barcode> {
    public CodesDataSourceFactory(BarcodeDaoImpl db, u0.n_2 queryFactory) {
        this.database = db;
        this.queryFactory = queryFactory;
    }

    @Override
    public final k0.e_2 a() {
        // Naming the codes table lets the source be invalidated when that table changes.
        String[] strArr = {"codes"};
        return new CodesDataSource(database.db, this.queryFactory, strArr);
    }

    public final BarcodeDaoImpl database;
    public final u0.n_2 queryFactory;
}

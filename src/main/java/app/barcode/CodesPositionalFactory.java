/*
 * Paging factory that returns a new CodesPositionalSource over the codes table on each create
 * call, reusing the one query it was built with.
 */
package app.barcode;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class CodesPositionalFactory extends DataSource.Factory<Integer, Barcode> {
    public CodesPositionalFactory(BarcodeDaoImpl db, RoomSQLiteQuery queryFactory) {
        this.database = db;
        this.queryFactory = queryFactory;
    }

    @Override
    public final DataSource<Integer, Barcode> create() {
        // A new source per call is needed because the paging library calls create again after
        // invalidating the previous one.
        return new CodesPositionalSource(database.db, queryFactory, new String[]{"codes"});
    }

    public final BarcodeDaoImpl database;
    public final RoomSQLiteQuery queryFactory;
}

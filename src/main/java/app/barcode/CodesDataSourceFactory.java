/*
 * Paging factory that builds a new CodesDataSource over the Room database on each create call,
 * using the stored query and the codes table name.
 */
package app.barcode;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class CodesDataSourceFactory extends DataSource.Factory<Integer, Barcode> {
    public CodesDataSourceFactory(BarcodeDaoImpl db, RoomSQLiteQuery queryFactory) {
        this.database = db;
        this.queryFactory = queryFactory;
    }

    @Override
    public final DataSource<Integer, Barcode> create() {
        String[] strArr = {"codes"};
        // Paging calls create again after a source is invalidated, so each call must return a new
        // source.
        return new CodesDataSource(database.db, this.queryFactory, strArr);
    }

    public final BarcodeDaoImpl database;
    public final RoomSQLiteQuery queryFactory;
}

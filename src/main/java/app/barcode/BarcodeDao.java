/*
 * Data access contract for stored barcodes: reactive insert, query and delete operations, paging
 * data source factories, and a static holder for one shared instance.
 */
package app.barcode;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface BarcodeDao {
    Completable deleteAll();

    Single<List<Barcode>> queryCodesByName(String name, String orderBy);

    Single<Long> insertCode(Barcode barcode);

    Completable deleteCodeById(long id);

    CodesPositionalFactory getCodeFactory();

    CodesDataSourceFactory getAll();

    final class Holder {
        public static BarcodeDao instance;
    }
}

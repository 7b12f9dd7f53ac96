package app.barcode;

import model.Barcode;

public interface BarcodeDao {
    q9.c_2 deleteAll();

    t9.a_2 queryCodesByName(String name, String orderBy);

    t9.f_2 insertCode(Barcode barcode);

    q9.c_2 deleteCodeById(long id);

    CodesPositionalFactory getCodeFactory();

    CodesDataSourceFactory getAll();

    /**
     * Holds one shared instance; it is null until something assigns it.
     */
    final class Holder {
        public static BarcodeDao instance;
    }
}

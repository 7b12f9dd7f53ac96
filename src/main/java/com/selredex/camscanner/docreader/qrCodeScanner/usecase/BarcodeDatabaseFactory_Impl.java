/*
 * Supplies Room's open helper: it creates the `codes` table on first use and drops it on request.
 * On open it hands the SQLite connection to Room and starts change tracking for `codes`. The two
 * data-access objects are created lazily, once each, over this database object, and clearAllTables
 * empties the table inside a transaction.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.usecase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room's implementation of BarcodeDatabaseFactory (found by Room under the name "_Impl"): creates
 * the `codes` table and hands out the one BarcodeDatabase_Impl.
 */
public final class BarcodeDatabaseFactory_Impl extends BarcodeDatabaseFactory {

    private volatile BarcodeDatabase barcodeDatabase;
    private volatile app.barcode.BarcodeDao barcodeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 2, the target of the CodesNameMigration(1, 2) registered in
        // BarcodeDatabaseFactory.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // The columns mirror Barcode's properties: NOT NULL where the Kotlin type is
                // non-null, and nullable TEXT for name, errorCorrectionLevel and country. format
                // and schema hold the enum names written by BarcodeDatabaseTypeConverter.
                db.execSQL("CREATE TABLE IF NOT EXISTS `codes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `text` TEXT NOT NULL, `formattedText` TEXT NOT NULL, `format` TEXT NOT NULL, `schema` TEXT NOT NULL, `date` INTEGER NOT NULL, `isGenerated` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `errorCorrectionLevel` TEXT, `country` TEXT)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `codes`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened connection to Room and starts the invalidation tracker, which
                // lets Room's paged queries such as getAll refresh after writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Room stores this identity string in the database and compares it on each open; the
        // current and legacy identity arguments have the same value.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, delegate, "codes-v2", "codes-v2");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches only `codes`, the one table createAllTables creates.
        return new InvalidationTracker(this, "codes");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // DELETE removes the rows, but with AUTOINCREMENT SQLite keeps the last used id in
            // sqlite_sequence, so new rows do not reuse old ids.
            db.execSQL("DELETE FROM `codes`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public BarcodeDatabase getBarcodeDatabase() {
        // Created on the first request and reused afterwards; the second check inside synchronized
        // stops two threads from building two instances.
        if (barcodeDatabase == null) {
            synchronized (this) {
                if (barcodeDatabase == null) {
                    barcodeDatabase = new BarcodeDatabase_Impl(this);
                }
            }
        }
        return barcodeDatabase;
    }

    @Override
    public app.barcode.BarcodeDao getBarcodeDao() {
        // The same lazy pattern; this DAO shares the database with the object returned by
        // getBarcodeDatabase.
        if (barcodeDao == null) {
            synchronized (this) {
                if (barcodeDao == null) {
                    barcodeDao = new app.barcode.BarcodeDaoImpl(this);
                }
            }
        }
        return barcodeDao;
    }
}

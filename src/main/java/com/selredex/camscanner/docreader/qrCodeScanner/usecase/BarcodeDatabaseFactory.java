/*
 * Room database class for the barcode history, reached as one shared instance through getInstance.
 * Both BarcodeDatabase and app.barcode.BarcodeDao read and write through it.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.usecase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.barcode.CodesNameMigration;

/**
 * The Room database file "db" holding the `codes` table. Version 2 added the `name` column
 * (CodesNameMigration).
 */
public abstract class BarcodeDatabaseFactory extends RoomDatabase {

    private static volatile BarcodeDatabaseFactory instance;

    public abstract BarcodeDatabase getBarcodeDatabase();

    /** The same table through app.barcode.BarcodeDao. */
    public abstract app.barcode.BarcodeDao getBarcodeDao();

    public static BarcodeDatabaseFactory getInstance(Context context) {
        // Double-checked locking on the volatile field builds the database once, even when threads
        // race. The application context keeps the instance from holding on to an activity.
        if (instance == null) {
            synchronized (BarcodeDatabaseFactory.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BarcodeDatabaseFactory.class, "db")
                            .addMigrations(new CodesNameMigration(1, 2))
                            .build();
                }
            }
        }
        return instance;
    }
}

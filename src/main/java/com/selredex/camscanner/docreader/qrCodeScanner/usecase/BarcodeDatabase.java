package com.selredex.camscanner.docreader.qrCodeScanner.usecase;

import android.content.Context;

import androidx.paging.DataSource;

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Access to the `codes` table (history of scanned and created codes); BarcodeDatabase_Impl
 * implements it over the Room database BarcodeDatabaseFactory.
 */
public interface BarcodeDatabase {

    DataSource.Factory<Integer, Barcode> getAll();

    DataSource.Factory<Integer, Barcode> getFavorites();

    Single<List<Barcode>> find(String format, String text);

    Single<Long> save(Barcode barcode);

    Completable delete(long id);

    /**
     * Deletes every row, favourites included.
     */
    Completable deleteAll();

    /** The app's one instance, opened on first use. */
    static BarcodeDatabase getInstance(Context context) {
        // Goes through the factory singleton, so every caller shares one database and one instance
        // of this interface.
        return BarcodeDatabaseFactory.getInstance(context).getBarcodeDatabase();
    }
}

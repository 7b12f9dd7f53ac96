package storage

import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import com.selredex.camscanner.docreader.qrCodeScanner.usecase.BarcodeDatabase
import app.scanner.ResultHandler
import io.reactivex.Single

/**
 * Saves a code to history. With [noDuplicates], a code of the same format and text already saved is
 * not saved again; its id is returned instead.
 */
object BarcodeStore {
    /**
     * Duplicates are matched on format name and text only.
     */
    @JvmStatic
    fun save(db: BarcodeDatabase, barcode: Barcode, noDuplicates: Boolean): Single<Long> {
        // Without noDuplicates every call adds a new row, even for a code already stored.
        if (!noDuplicates) {
            return db.save(barcode)
        }
        // ResultHandler kind 2 inserts when nothing was found, else hands back the stored id.
        return db.find(barcode.format.name, barcode.text).flatMap { found ->
            @Suppress("UNCHECKED_CAST")
            ResultHandler(db, barcode, 2).invoke(found) as Single<Long>
        }
    }
}

/*
 * Lets the user pick an image, crop part of it and decode a barcode from the crop. The image URI
 * comes from saved state, from the launching intent or from an ACTION_GET_CONTENT picker.
 * showImage loads it off the main thread into the crop view. scanCroppedImage runs decode on an IO
 * thread and passes the formatted Barcode to showResult, which opens BarcodeActivity at once when
 * history saving is off and otherwise hands the code to BarcodeStore.save. Every Rx chain is added
 * to disposables and observed on the main executor, so view updates happen on the UI thread and
 * stop once onDestroy clears them.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.barcode.BarcodeFormats
import app.barcode.ResultFormatter
import app.barcode.ScanSettings
import app.scanner.ResultHandler
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivityScanBarcodeFromFileBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import prefs.SettingsProvider
import storage.BarcodeStore
import java.util.EnumMap

/**
 * Scan from an image file: pick an image, mark the part to read, decode it with ZXing, save it to
 * history as the settings say, then show it in BarcodeActivity. No code in the image shows an
 * error.
 */
class ScanBarcodeFromFileActivity : common.BaseActivity() {

    companion object {
        /**
         * Request code for the image picker; onActivityResult ignores any result that carries a
         * different code.
         */
        const val REQUEST_CODE = 2003
        /**
         * Bundle key under which onSaveInstanceState keeps the chosen image URI, so onCreate can
         * reload it.
         */
        private const val IMAGE_URI_KEY = "IMAGE_URI"
    }

    lateinit var binding: ActivityScanBarcodeFromFileBinding
    val disposables = CompositeDisposable()
    var scanResult: Result? = null
    /**
     * The last URI passed to showImage, kept so that a recreated activity reloads the same image
     * instead of opening the picker again.
     */
    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBarcodeFromFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(app.barcode.listener.ClickHandler(this, 1))
        // There is nothing to crop until showImage has loaded a bitmap, and that load re-enables
        // the button.
        binding.buttonScan.isEnabled = false
        binding.buttonScan.setOnClickListener { scanCroppedImage() }
        showLoading(false)
        // A restored URI takes precedence over the intent's data, so after recreation the image
        // the user picked is shown again.
        val uri = savedInstanceState?.getParcelable<Uri>(IMAGE_URI_KEY) ?: intent.data
        if (uri != null) {
            showImage(uri)
        } else if (savedInstanceState == null) {
            startChooseImageActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes pending loads, scans and saves so their callbacks do not touch the views of a
        // destroyed activity.
        disposables.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(IMAGE_URI_KEY, imageUri)
    }

    private fun startChooseImageActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        // If no app can handle ACTION_GET_CONTENT, starting the picker throws; the error is shown
        // as a toast and the activity stays open with the scan button disabled.
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            showError(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        val uri = data?.data
        // A cancelled pick, or a result without a URI, leaves nothing to scan, so the activity
        // closes.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            finish()
            return
        }
        showImage(uri)
    }

    /** Loads the picked image into the crop view. */
    fun showImage(uri: Uri) {
        // Stored before loading starts, so a rotation during the load still restores this URI.
        imageUri = uri
        showLoading(true)
        disposables.add(
            Single.fromCallable {
                // openInputStream may return null; use then passes null to decodeStream, which
                // returns null just as it does for an undecodable file, and both cases end in the
                // error_image_not_loaded message that showError displays.
                contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    ?: throw IllegalArgumentException(getString(R.string.error_image_not_loaded))
            }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({ bitmap ->
                    showLoading(false)
                    binding.cropImageView.setImage(bitmap)
                    binding.buttonScan.isEnabled = true
                }, { showError(it) })
        )
    }

    private fun scanCroppedImage() {
        // When no cropped bitmap is available, the tap does nothing and the button stays enabled.
        val bitmap = binding.cropImageView.getCroppedBitmap() ?: return
        showLoading(true)
        // Disabled for the duration of the scan so repeated taps cannot start parallel decodes;
        // the error branch re-enables it.
        binding.buttonScan.isEnabled = false
        disposables.add(
            Single.fromCallable { decode(bitmap) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({ result ->
                    app.barcode.listener.ErrorHandler(this, 2).invoke(result)
                    showResult(ResultFormatter.format(result))
                }, { error ->
                    binding.buttonScan.isEnabled = true
                    app.barcode.listener.ResultHandler(this, 2).invoke(error)
                })
        )
    }

    /** Decodes [bitmap] with the formats the settings leave on. */
    fun decode(bitmap: Bitmap): Result {
        // Settings are read on every call, so format changes made in SupportedFormatsActivity
        // apply to the next scan.
        val settings = SettingsProvider.getSettings(this)
        val width = bitmap.width
        val height = bitmap.height
        // Holds one ARGB int per pixel, row by row, with a stride equal to the width; a 400 by 300
        // crop gives 120000 entries.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)
        // Only the formats the user left selected are tried, in the order of
        // BarcodeFormats.SUPPORTED_FORMATS.
        hints[DecodeHintType.POSSIBLE_FORMATS] = BarcodeFormats.SUPPORTED_FORMATS.filter { settings.isFormatSelected(it) }
        hints[DecodeHintType.TRY_HARDER] = true
        val reader = MultiFormatReader()
        val source = RGBLuminanceSource(width, height, pixels)
        // Only NotFoundException triggers the second pass on the inverted luminance, which reads
        // light codes on dark backgrounds. A FormatException or ChecksumException from the first
        // pass, or any exception from the second, propagates out of decode.
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)), hints)
        } catch (e: NotFoundException) {
            reader.decode(BinaryBitmap(HybridBinarizer(source.invert())), hints)
        }
    }

    /** A decoded code: saved to history when the settings say so, then shown. */
    fun showResult(barcode: Barcode) {
        val settings = SettingsProvider.getSettings(this)
        // History saving counts as on when unset, matching the default SettingsFragment shows for
        // the same switch; when it is off the code is shown without touching the database.
        if (!settings.isEnabled(ScanSettings.ScanOption.SAVE_SCANNED_BARCODES_TO_HISTORY, true)) {
            showBarcode(barcode)
            return
        }
        val noDuplicates = settings.isEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, false)
        disposables.add(
            BarcodeStore.save(SettingsProvider.database(this), barcode, noDuplicates)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(this)))
                .subscribe({ id -> ResultHandler(this, barcode, 1).invoke(id) }, { error ->
                    showLoading(false)
                    showError(error)
                })
        )
    }

    fun showBarcode(barcode: Barcode) {
        showLoading(false)
        BarcodeActivity.start(this, barcode)
        // Finishing after BarcodeActivity starts means Back from the result screen does not return
        // to this crop screen.
        finish()
    }

    fun showLoading(isLoading: Boolean) {
        binding.progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun showError(error: Throwable?) {
        showLoading(false)
        // NotFoundException, thrown when neither pass of decode finds a code, gets the no-barcode
        // text; other errors show their own message, and a null message falls back to that same
        // text.
        val message = if (error is NotFoundException) getString(R.string.error_no_barcode_found) else error?.message
        Toast.makeText(this, message ?: getString(R.string.error_no_barcode_found), Toast.LENGTH_SHORT).show()
    }
}

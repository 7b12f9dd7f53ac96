/*
 * Reads a Barcode from its start intent, renders it as an SVG or a bitmap according to the spinner
 * position, and passes the drawing to a handler whose result is cast to an RxJava Completable.
 * That Completable runs on the io scheduler. Its success and error callbacks are posted to the
 * main looper, where the progress bar is hidden and either a toast with finish() or an error
 * dialog follows. onDestroy clears the CompositeDisposable that holds the subscription.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.save

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.barcode.BarcodeImageGenerator
import app.barcode.BarcodeImageSaver
import app.norralix.PermissionHelper
import app.util3.ErrorDialogs
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivitySaveBarcodeAsImageBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import common.BaseActivity
import exporting.BarcodeFileSaver
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Save as image: the user picks PNG or SVG and Save writes the code (640 x 640, margin 2) to
 * Pictures (PNG) or Download (SVG). Without the storage permission the app's settings page opens.
 */
class SaveBarcodeAsImageActivity : BaseActivity() {

    companion object {
        const val BARCODE_KEY = "BARCODE_KEY"
        const val REQUEST_CODE = 101
        const val IMAGE_SIZE = 640
        /**
         * saveAsImage tests only for SVG, so every other position takes the bitmap branch,
         * including PNG (0) and -1 when nothing is selected.
         */
        const val PNG = 0
        const val SVG = 1

        /** The state the screen opens in: PNG selected. */
        @JvmField
        val DEFAULT_STATE = PNG

        @JvmStatic
        fun start(context: Context, barcode: Barcode) {
            context.startActivity(Intent(context, SaveBarcodeAsImageActivity::class.java).putExtra(BARCODE_KEY, barcode))
        }
    }

    lateinit var binding: ActivitySaveBarcodeAsImageBinding
    val disposables = CompositeDisposable()

    /**
     * Resolved on first use, not at creation. A missing extra, or one that is not a Barcode,
     * throws here, and inside saveAsImage's try that becomes an error dialog.
     */
    val barcode: Barcode by lazy {
        intent?.getSerializableExtra(BARCODE_KEY) as? Barcode
            ?: throw IllegalArgumentException("No barcode passed")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveBarcodeAsImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.spinnerSaveAs.setSelection(DEFAULT_STATE)
        binding.buttonSave.setOnClickListener(app.listeners.ActionClickListener(this, 3))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /** Draws the code in the chosen format and writes it on a background thread; finishes when done. */
    fun saveAsImage(): Completable? {
        val saving: Completable
        try {
            saving = if (binding.spinnerSaveAs.selectedItemPosition == SVG) {
                val svg = BarcodeImageGenerator.generateSvg(barcode, IMAGE_SIZE, IMAGE_SIZE, 2)
                // A handler result that is not a Completable throws ClassCastException, which the
                // catch below reports like any generation failure.
                app.barcode.listener.ErrorHandler(this, 1).invoke(svg) as Completable
            } else {
                val bitmap = BarcodeImageGenerator.generateBitmap(barcode, IMAGE_SIZE, IMAGE_SIZE, 2)
                app.barcode.listener.ResultHandler(this, 1).invoke(bitmap) as Completable
            }
        } catch (e: Exception) {
            ErrorDialogs.showError(this, e)
            // Returning before showLoading(true) leaves the form visible, so the user can change
            // the format and try again.
            return null
        }
        showLoading(true)
        // Nothing observes on the main thread, so the callbacks run on an io thread and must post
        // every view change here.
        val mainThread = Handler(Looper.getMainLooper())
        disposables.add(
            saving.subscribeOn(Schedulers.io()).subscribe(
                {
                    mainThread.post {
                        showLoading(false)
                        Toast.makeText(this, R.string.qr_saved, Toast.LENGTH_SHORT).show()
                        finish()
                    }
                },
                { error ->
                    mainThread.post {
                        showLoading(false)
                        ErrorDialogs.showError(this, error)
                    }
                }
            )
        )
        // The Completable returned is the one already subscribed above; null means the save never
        // started.
        return saving
    }

    fun showLoading(isLoading: Boolean) {
        binding.progressBarLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE keeps the scroll view's space, so the layout does not shift while the progress
        // bar shows.
        binding.scrollView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }
}

/*
 * Shows one barcode full screen at 1000 by 1000 pixels with its date and text, titled with its
 * name or its format's label. The code comes from the BARCODE_KEY extra through a lazy property,
 * so the first read, in showBarcode, fixes it for the life of the screen. onCreate stores the
 * window brightness it finds in originalBrightness, and the toolbar's navigation and menu clicks
 * go to listener objects built with this activity.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import app.barcode.BarcodeImageGenerator
import app.barcode.listener.IntentExtraProvider
import app.util3.ErrorDialogs
import app.util3.formatLabelRes
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.ActivityBarcodeImageBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import common.BaseActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The code drawn large, with its date and text below. The toolbar menu raises the window's
 * brightness to full and resets it to what it was.
 */
class BarcodeImageActivity : BaseActivity() {

    companion object {
        const val BARCODE_KEY = "BARCODE_KEY"
        const val REQUEST_CODE = 102
        /**
         * Width and height in pixels of the generated bitmap; the result screen draws the same
         * code at 400.
         */
        const val IMAGE_SIZE = 1000

        @JvmStatic
        fun start(context: Context, barcode: Barcode) {
            context.startActivity(Intent(context, BarcodeImageActivity::class.java).putExtra(BARCODE_KEY, barcode))
        }
    }

    lateinit var binding: ActivityBarcodeImageBinding

    /** The window brightness when the screen opened (-1: follow the system). */
    var originalBrightness: Float = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

    /** The BARCODE_KEY extra; the screen cannot work without it (IllegalArgumentException). */
    val barcode: Barcode by lazy { IntentExtraProvider(this, 0).invoke() as Barcode }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read before anything changes the window, so it holds the brightness the screen opened
        // with.
        originalBrightness = window.attributes.screenBrightness
        binding.toolbar.setNavigationOnClickListener(app.barcode.listener.ToolbarClickHandler(this, 1))
        binding.toolbar.inflateMenu(R.menu.menu_barcode_image)
        binding.toolbar.setOnMenuItemClickListener(app.barcode.listener.CompositeListener(this))
        showBarcode()
    }

    private fun showBarcode() {
        // A null name falls back to the label string of the barcode's format.
        binding.toolbar.title = barcode.name ?: getString(barcode.format.formatLabelRes)
        try {
            binding.imageViewBarcode.setImageBitmap(
                BarcodeImageGenerator.generateBitmap(barcode, IMAGE_SIZE, IMAGE_SIZE, 0)
            )
        } catch (e: Exception) {
            // A generation error is shown in a dialog, and the date and text below are still
            // filled in.
            ErrorDialogs.showError(this, e)
        }
        // Uses the same fixed pattern as the result screen, so both show the same time for a code.
        binding.textViewDate.text = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH).format(barcode.date)
        binding.textViewBarcodeText.text = barcode.formattedText
    }
}

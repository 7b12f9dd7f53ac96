/*
 * Lists BarcodeFormats.SUPPORTED_FORMATS with a checkbox each, checked as ScanSettings currently
 * selects them, and writes each toggle back through setFormatSelected as it happens. decode in
 * ScanBarcodeFromFileActivity reads the selection on every scan, so changes apply to the next scan
 * without a save step.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.BarcodeFormats
import com.selredex.camscanner.docreader.R
import prefs.SettingsProvider

/**
 * The list of formats the scanner can decode; unchecking one leaves it out of scanning.
 */
class SupportedFormatsActivity : common.BaseActivity() {

    companion object {
        const val REQUEST_CODE = 2004
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supported_formats)
        findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener(app.barcode.listener.ToolbarClickHandler(this, 3))
        val settings = SettingsProvider.getSettings(this)
        val formats = BarcodeFormats.SUPPORTED_FORMATS
        // The checked states are mapped from the same formats list in the same order, so a
        // position reported by the adapter indexes straight back into formats.
        val adapter = FormatsAdapter(formats, formats.map { settings.isFormatSelected(it) }) { position, isChecked ->
            settings.setFormatSelected(formats[position], isChecked)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}

/*
 * Builds a geo: code from latitude, longitude and optional altitude fields. isValid and
 * getBarcodeText read the fields each time they are called.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeLocationBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/** geo:latitude,longitude[,altitude]; latitude and longitude are required. */
class CreateQrCodeLocationFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeLocationBinding? = null

    override val barcodeSchema = BarcodeSchema.GEO

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeLocationBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextLatitude, b.editTextLongitude, b.editTextAltitude)
        return b.root
    }

    override fun isValid(): Boolean {
        val b = binding ?: return false
        // Checks only that both fields are non-empty, not that they are numbers.
        return b.editTextLatitude.value().isNotEmpty() && b.editTextLongitude.value().isNotEmpty()
    }

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        val altitude = b.editTextAltitude.value()
        // Latitude 52.1 and longitude 4.3 give geo:52.1,4.3. An altitude of 10 adds ,10 at the
        // end.
        return "geo:" + b.editTextLatitude.value() + "," + b.editTextLongitude.value() +
            (if (altitude.isEmpty()) "" else ",$altitude")
    }
}

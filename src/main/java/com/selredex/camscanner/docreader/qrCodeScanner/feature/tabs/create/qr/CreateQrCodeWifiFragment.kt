/*
 * Builds a WIFI network code from a name field, a password field, an encryption spinner and a
 * hidden-network check box. The spinner listener shows or hides the password layout as the choice
 * changes. getBarcodeText maps the spinner position to a type, escapes the text values and
 * assembles the fields in S, T, P, H order.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.qr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.selredex.camscanner.docreader.databinding.FragmentCreateQrCodeWifiBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create.BaseCreateBarcodeFragment
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/**
 * WIFI:S:name;T:WPA|WEP|nopass;P:password;H:true;; — the network name is required; the password
 * field hides for an open network. Special characters are escaped with a backslash.
 */
class CreateQrCodeWifiFragment : BaseCreateBarcodeFragment() {
    private var binding: FragmentCreateQrCodeWifiBinding? = null

    override val barcodeSchema = BarcodeSchema.WIFI

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateQrCodeWifiBinding.inflate(inflater, container, false)
        binding = b
        watch(b.editTextNetworkName, b.editTextPassword)
        b.spinnerEncryption.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Hiding affects only the layout. getBarcodeText leaves out the password
                // separately when the type is nopass.
                b.textInputLayoutPassword.visibility = if (position == OPEN) View.GONE else View.VISIBLE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        return b.root
    }

    override fun isValid(): Boolean = binding?.editTextNetworkName?.value().isNullOrEmpty().not()

    override fun getBarcodeText(): String {
        val b = binding ?: return ""
        // Position 1 maps to WEP, 2 to nopass, and every other position, including 0, to WPA.
        val type = when (b.spinnerEncryption.selectedItemPosition) {
            WEP -> "WEP"
            OPEN -> "nopass"
            else -> "WPA"
        }
        val builder = StringBuilder("WIFI:")
        builder.append("S:").append(escape(b.editTextNetworkName.value())).append(';')
        builder.append("T:").append(type).append(';')
        if (type != "nopass") {
            // Reads the raw EditText text rather than value(). For name Home, WPA, password a:b
            // and the box checked, the result is WIFI:S:Home;T:WPA;P:a\:b;H:true;;.
            builder.append("P:").append(escape(b.editTextPassword.text?.toString() ?: "")).append(';')
        }
        if (b.checkBoxIsHidden.isChecked) {
            builder.append("H:true;")
        }
        builder.append(';')
        return builder.toString()
    }

    private fun escape(value: String): String {
        val result = StringBuilder()
        for (c in value) {
            // Each of backslash, semicolon, comma, colon and double quote gets a backslash in
            // front, so My;Net becomes My\;Net.
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                result.append('\\')
            }
            result.append(c)
        }
        return result.toString()
    }

    /**
     * Reordering the spinner entries changes which type each position yields in getBarcodeText and
     * which choice hides the password.
     */
    companion object {
        // Positions in qr_wifi_encryption_types.
        const val WEP = 1
        const val OPEN = 2
    }
}

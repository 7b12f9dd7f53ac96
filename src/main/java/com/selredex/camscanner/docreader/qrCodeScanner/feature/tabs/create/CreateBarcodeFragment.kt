package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.documents.dialogs.ActionClickListener
import app.documents.dialogs.AdClickListener
import app.documents.dialogs.MenuClickListener
import app.documents.dialogs.TabClickListener
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.databinding.FragmentCreateBarcodeBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/**
 * The create tab (tab 1 of BottomTabsActivity): one tile per kind of QR code. Each tile opens
 * CreateBarcodeActivity with QR_CODE and its schema; the clipboard tile opens the text form filled
 * with the clipboard's first text.
 */
class CreateBarcodeFragment : CreateTabFragment() {

    var binding: FragmentCreateBarcodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreateBarcodeBinding.inflate(inflater, container, false)
        binding = b
        b.buttonText.setOnClickListener(ActionClickListener(this, 3))
        b.buttonUrl.setOnClickListener(AdClickListener(this, 1))
        b.buttonSms.setOnClickListener(TabClickListener(this, 2))
        b.buttonBookmark.setOnClickListener(MenuClickListener(this, 2))
        // The listeners below do the same as MenuClickListener2 3, IntentClickListener 3,
        // CalendarClickListener 1, ActionClickListener2 2, ContextActionClickListener 2,
        // PrintClickListener 2, app.listeners.ActionClickListener 4 and ShareClickListener 1.
        b.buttonWifi.setOnClickListener { open(BarcodeSchema.WIFI) }
        b.buttonLocation.setOnClickListener { open(BarcodeSchema.GEO) }
        b.buttonEmail.setOnClickListener { open(BarcodeSchema.EMAIL) }
        b.buttonMms.setOnClickListener { open(BarcodeSchema.MMS) }
        b.buttonPhone.setOnClickListener { open(BarcodeSchema.PHONE) }
        b.buttonContactVcard.setOnClickListener { open(BarcodeSchema.VCARD) }
        b.buttonContactMecard.setOnClickListener { open(BarcodeSchema.MECARD) }
        b.buttonEvent.setOnClickListener { open(BarcodeSchema.VEVENT) }
        b.buttonApp.setOnClickListener { open(BarcodeSchema.APP) }
        b.buttonClipboard.setOnClickListener { open(BarcodeSchema.OTHER, clipboardText()) }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun open(schema: BarcodeSchema, text: String? = null) {
        CreateBarcodeActivity.start(requireContext(), BarcodeFormat.QR_CODE, schema, text)
    }

    /** The first clip item's text; empty when the clipboard holds none or cannot be read. */
    private fun clipboardText(): String {
        try {
            val manager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val clip = manager?.primaryClip
            if (clip != null && clip.itemCount != 0) {
                return clip.getItemAt(0).text?.toString() ?: ""
            }
        } catch (e: Exception) {
            // Clipboard not readable; keep the empty text.
        }
        return ""
    }
}

/*
 * Inflates the tile grid in onCreateView and gives each tile a click listener. Most are classes
 * built with this fragment and a kind number, while two tiles go through the private open(). The
 * binding lives from onCreateView to onDestroyView.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.listener.CalendarClickListener
import app.barcode.listener.ShareClickListener
import app.documents.dialogs.ActionClickListener
import app.documents.dialogs.ActionClickListener2
import app.documents.dialogs.IntentClickListener
import app.documents.dialogs.MenuClickListener2
import app.barcode.listener.PrintClickListener
import app.documents.dialogs.AdClickListener
import app.documents.dialogs.MenuClickListener
import app.documents.dialogs.TabClickListener
import app.listeners.ContextActionClickListener
import app.listeners.ActionClickListener as AppTileClickListener
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.databinding.FragmentCreateBarcodeBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.schema.BarcodeSchema

/**
 * The create tab (tab 1 of BottomTabsActivity): one tile per kind of QR code. Each tile opens
 * CreateBarcodeActivity with QR_CODE and its schema; the clipboard tile opens the text form filled
 * with the clipboard's first text.
 */
class CreateBarcodeFragment : CreateTabFragment() {

    /**
     * Nullable so onDestroyView can drop the views, since the fragment can outlive them.
     */
    var binding: FragmentCreateBarcodeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val b = FragmentCreateBarcodeBinding.inflate(inflater, container, false)
        binding = b
        // What a tile does lives in the listener class and the kind number passed with this
        // fragment; changing a tile means changing that pair.
        b.buttonText.setOnClickListener(ActionClickListener(this, 3))
        b.buttonUrl.setOnClickListener(AdClickListener(this, 1))
        b.buttonSms.setOnClickListener(TabClickListener(this, 2))
        b.buttonBookmark.setOnClickListener(MenuClickListener(this, 2))
        b.buttonPhone.setOnClickListener(CalendarClickListener(this, 1))
        b.buttonContactMecard.setOnClickListener(ContextActionClickListener(this, 2))
        b.buttonClipboard.setOnClickListener(ShareClickListener(this, 1))
        b.buttonWifi.setOnClickListener(MenuClickListener2(this, 3))
        b.buttonLocation.setOnClickListener(IntentClickListener(this, 3))
        // E-mail and MMS have no listener of their own.
        b.buttonEmail.setOnClickListener { open(BarcodeSchema.EMAIL) }
        b.buttonMms.setOnClickListener { open(BarcodeSchema.MMS) }
        b.buttonContactVcard.setOnClickListener(ActionClickListener2(this, 2))
        b.buttonEvent.setOnClickListener(PrintClickListener(this, 2))
        // AppTileClickListener is app.listeners.ActionClickListener under an import alias, not the
        // app.documents.dialogs ActionClickListener of the text tile.
        b.buttonApp.setOnClickListener(AppTileClickListener(this, 4))
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun open(schema: BarcodeSchema) {
        // requireContext() throws if the fragment is no longer attached. The null text opens the
        // form without default text.
        CreateBarcodeActivity.start(requireContext(), BarcodeFormat.QR_CODE, schema, null)
    }
}

/*
 * Binds saved barcodes to history rows and forwards taps and long presses to the two callbacks
 * given by the owner. submit replaces the whole list and redraws everything, so each call must
 * carry the complete list.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.formatLabelRes
import com.selredex.camscanner.docreader.databinding.ItemBarcodeHistoryBinding
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rows of the history list (item_barcode_history): date, format, name or text. */
class BarcodeHistoryAdapter(
    val onClick: (Barcode) -> Unit,
    val onLongClick: (Barcode) -> Unit
) : RecyclerView.Adapter<BarcodeHistoryAdapter.ViewHolder>() {

    val items = ArrayList<Barcode>()
    /**
     * One instance is shared by all rows and uses the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)

    fun submit(barcodes: List<Barcode>) {
        items.clear()
        items.addAll(barcodes)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBarcodeHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val barcode = items[position]
        val binding = holder.binding
        binding.textViewDate.text = dateFormat.format(Date(barcode.date))
        binding.textViewFormat.setText(barcode.format.formatLabelRes)
        // A stored name takes precedence over formattedText.
        binding.textViewText.text = barcode.name ?: barcode.formattedText
        binding.imageViewFavorite.visibility = if (barcode.isFavorite) View.VISIBLE else View.GONE
        // The last row keeps its separator's space but hides the line.
        binding.delimiter.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
        binding.root.setOnClickListener { onClick(barcode) }
        // Returning true consumes the long press, so the click listener does not also fire.
        binding.root.setOnLongClickListener { onLongClick(barcode); true }
    }

    class ViewHolder(val binding: ItemBarcodeHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds one row per barcode format, showing a label and a checkbox, and reports each toggle to the
 * caller through onChecked with the row position. The adapter keeps its own copy of the checked
 * states, index-aligned with formats, so recycled rows show the latest choice.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.formatLabelRes
import com.google.zxing.BarcodeFormat
import com.selredex.camscanner.docreader.databinding.ItemBarcodeFormatBinding

/** Rows of SupportedFormatsActivity: a format's name and whether it is scanned. */
class FormatsAdapter(
    val formats: List<BarcodeFormat>,
    selected: List<Boolean>,
    val onChecked: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<FormatsAdapter.ViewHolder>() {

    /**
     * A copy of the caller's list, updated on every toggle; it must be at least as long as
     * formats, or onBindViewHolder throws.
     */
    val selected: MutableList<Boolean> = selected.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemBarcodeFormatBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = formats.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.textViewText.setText(formats[position].formatLabelRes)
        // Detached first so that setting isChecked for the new position does not fire the listener
        // left over from the row this view showed before.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = selected[position]
        binding.delimiter.visibility = if (position == formats.size - 1) View.INVISIBLE else View.VISIBLE
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            selected[holder.adapterPosition] = isChecked
            onChecked(holder.adapterPosition, isChecked)
        }
        binding.root.setOnClickListener(app.barcode.listener.ClickHandler(holder, 2))
    }

    class ViewHolder(val binding: ItemBarcodeFormatBinding) : RecyclerView.ViewHolder(binding.root)
}

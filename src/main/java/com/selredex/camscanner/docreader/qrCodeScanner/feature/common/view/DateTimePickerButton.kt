package com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.barcode.listener.PickerListener
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.LayoutDateTimePickerButtonBinding
import datetimepicker.DateTimeDialogBuilder
import datetimepicker.ShowDialogRunnable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A row showing a hint ("Start", "End") above a date and time. A click opens the date-time
 * picker; the picked value lands in [dateTime] (milliseconds). Attribute: qrHint.
 */
class DateTimePickerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutDateTimePickerButtonBinding =
        LayoutDateTimePickerButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Uses the same pattern and locale as the barcode screen, so dates read alike.
     */
    private val dateFormatter = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ENGLISH)

    /**
     * Starts at the moment the view is built. Every assignment redraws the text.
     */
    var dateTime: Long = System.currentTimeMillis()
        set(value) {
            field = value
            showDateTime()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DateTimePickerButton).apply {
            // Without qrHint the hint is empty, and so is the picker's title.
            binding.textViewHint.text = getString(R.styleable.DateTimePickerButton_qrHint)
            recycle()
        }
        // Needed because the property initializer does not run the setter, so the first value
        // would not be drawn.
        showDateTime()
        setOnClickListener { showDateTimePickerDialog() }
    }

    /**
     * The picker opens on the current value, in steps of 5 minutes, titled with the hint (the same
     * builder calls as PrintClickListener kind 1, which is not in the build).
     */
    fun showDateTimePickerDialog(): DateTimeDialogBuilder {
        val builder = DateTimeDialogBuilder(context)
        builder.title = binding.textViewHint.text.toString()
        builder.listener = PickerListener(this, 2)
        builder.minutesStep = 5
        builder.displayMinutes = true
        builder.displayHours = true
        builder.displayDays = true
        // The picker opens on the current value, not on the present time.
        builder.selection.date = Date(dateTime)
        val dialog = builder.dialog
        // The dialog is shown 100 ms later through its own handler, not at once.
        dialog.handler.postDelayed(ShowDialogRunnable(dialog), 100L)
        return builder
    }

    private fun showDateTime() {
        binding.textViewDateTime.text = dateFormatter.format(dateTime)
    }
}

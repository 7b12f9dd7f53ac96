/*
 * Inflates its layout into itself and applies qrIcon and qrText once in init; afterwards only the
 * label can change, through text.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.LayoutIconButtonWithDelimiterBinding

/**
 * A row with an icon and a label (layout_icon_button_with_delimiter): the tiles of the create tab.
 * Attributes: qrIcon, qrText.
 */
class IconButtonWithDelimiter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutIconButtonWithDelimiterBinding =
        LayoutIconButtonWithDelimiterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Makes the row take touches and show its pressed state even before any click listener is
        // set.
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.IconButtonWithDelimiter).apply {
            val icon = getDrawable(R.styleable.IconButtonWithDelimiter_qrIcon)
            // A missing qrIcon leaves the layout's own image.
            if (icon != null) {
                binding.imageViewSchema.setImageDrawable(icon)
            }
            // A missing qrText reads as null, which leaves the label empty.
            binding.textView.text = getString(R.styleable.IconButtonWithDelimiter_qrText)
            recycle()
        }
    }

    var text: CharSequence?
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }
}

/*
 * Inflates its layout into itself and applies the styled attributes once in init. From then on it
 * exposes only the label text and an enabled state that reaches the inner views.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.LayoutIconButtonBinding

/**
 * An icon on a coloured square with a label beside it (layout_icon_button): the action rows of
 * the barcode screen. Attributes: qrIcon, qrText, qrIconBackground.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutIconButtonBinding = LayoutIconButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IconButton).apply {
            val icon = getDrawable(R.styleable.IconButton_qrIcon)
            // Without qrIcon, the image the layout already defines stays in place.
            if (icon != null) {
                binding.imageViewSchema.setImageDrawable(icon)
            }
            binding.textView.text = getString(R.styleable.IconButton_qrText)
            // hasValue keeps the layout's own background when qrIconBackground is absent, so
            // getColor's 0 default is never applied.
            if (hasValue(R.styleable.IconButton_qrIconBackground)) {
                binding.layoutImage.setBackgroundColor(getColor(R.styleable.IconButton_qrIconBackground, 0))
            }
            recycle()
        }
    }

    var text: CharSequence?
        get() = binding.textView.text
        set(value) {
            binding.textView.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        // Half opacity on the icon is the only visual cue besides the child views' own disabled
        // states.
        binding.imageViewSchema.alpha = if (enabled) 1f else 0.5f
        binding.textView.isEnabled = enabled
    }
}

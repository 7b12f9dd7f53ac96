/*
 * Inflates its layout into itself and reads the title, hint and initial check state from
 * attributes in init. It then forwards text, hint, check state, a check listener and the enabled
 * state to the inner views.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.LayoutSettingsButtonBinding

/**
 * A settings row (layout_settings_button): a title, an optional hint below it and a switch.
 * A click on the row flips the switch. Attributes: qrText, qrHint, qrChecked.
 */
class SettingsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutSettingsButtonBinding = LayoutSettingsButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SettingsButton).apply {
            binding.textViewText.text = getString(R.styleable.SettingsButton_qrText)
            // Goes through the hint setter, so an absent qrHint also hides the hint line.
            hint = getString(R.styleable.SettingsButton_qrHint)
            binding.switchButton.isChecked = getBoolean(R.styleable.SettingsButton_qrChecked, false)
            recycle()
        }
        // toggle() changes the switch like a tap on it, so a row click also reaches the listener
        // given to setCheckedChangedListener.
        setOnClickListener { binding.switchButton.toggle() }
    }

    var text: CharSequence?
        get() = binding.textViewText.text
        set(value) {
            binding.textViewText.text = value
        }

    /** An empty hint hides its line. */
    var hint: CharSequence?
        get() = binding.textViewHint.text
        set(value) {
            binding.textViewHint.text = value
            binding.textViewHint.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

    var isChecked: Boolean
        get() = binding.switchButton.isChecked
        set(value) {
            // Setting a different value here also fires the switch's change listener.
            binding.switchButton.isChecked = value
        }

    fun setCheckedChangedListener(listener: ((Boolean) -> Unit)?) {
        if (listener == null) {
            // Passing null removes the listener. A non-null one replaces any earlier listener and
            // receives only the new state.
            binding.switchButton.setOnCheckedChangeListener(null)
        } else {
            binding.switchButton.setOnCheckedChangeListener { _, isChecked -> listener(isChecked) }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // The row and all three children change together, so neither the switch nor the labels
        // stay active on a disabled row.
        super.setEnabled(enabled)
        binding.root.isEnabled = enabled
        binding.switchButton.isEnabled = enabled
        binding.textViewText.isEnabled = enabled
        binding.textViewHint.isEnabled = enabled
    }
}

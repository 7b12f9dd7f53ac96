/*
 * Shows the scanner's on/off options as SettingsButtons bound to ScanSettings, opens the
 * supported-formats list, and clears the saved history after confirmation. onViewCreated reads the
 * settings once, and bind gives each button its stored value plus a listener that writes every
 * change straight back. Clearing runs deleteAll on an IO thread with its subscription held in
 * disposables. onDestroyView clears those disposables and also sets binding to null, so a deletion
 * still running when the view goes away updates no views.
 */
package com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.barcode.ScanSettings
import app.barcode.ScanSettings.ScanOption
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.databinding.FragmentQrSettingsBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.common.view.SettingsButton
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.settings.formats.SupportedFormatsActivity
import dialog.MessageDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import prefs.SettingsProvider

/**
 * QR settings tab: the scanner's switches (stored by ScanSettings in "SHARED_PREFERENCES_NAME"),
 * supported formats, and clearing the history.
 */
class SettingsFragment : Fragment(), MessageDialogFragment.MessageDialogListener {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can finish later use
     * binding?. so they do nothing once the view is gone.
     */
    var binding: FragmentQrSettingsBinding? = null
    private val disposables = CompositeDisposable()

    /**
     * Uses binding!!, so reading it outside the view's lifetime throws.
     */
    val button_clear_history: View get() = binding!!.buttonClearHistory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentQrSettingsBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!
        val settings = SettingsProvider.getSettings(requireContext())
        bind(settings, b.buttonFlashlight, ScanOption.FLASHLIGHT, false)
        bind(settings, b.buttonVibrate, ScanOption.VIBRATE, true)
        bind(settings, b.buttonBeep, ScanOption.BEEP, true)
        bind(settings, b.buttonContinuousScanning, ScanOption.CONTINUOUS_SCANNING, false)
        bind(settings, b.buttonConfirmScansManually, ScanOption.CONFIRM_SCANS_MANUALLY, false)
        bind(settings, b.buttonCopyToClipboard, ScanOption.COPY_TO_CLIPBOARD, false)
        bind(settings, b.buttonSimpleAutoFocus, ScanOption.SIMPLE_AUTO_FOCUS, false)
        // These defaults must agree with the places that read the options: showResult in
        // ScanBarcodeFromFileActivity treats SAVE_SCANNED_BARCODES_TO_HISTORY as on and
        // DO_NOT_SAVE_DUPLICATES as off when they are unset. A mismatch would show one state while
        // the scanner behaves as the other.
        bind(settings, b.buttonSaveScannedBarcodes, ScanOption.SAVE_SCANNED_BARCODES_TO_HISTORY, true)
        bind(settings, b.buttonSaveCreatedBarcodes, ScanOption.SAVE_CREATED_BARCODES_TO_HISTORY, true)
        bind(settings, b.buttonDoNotSaveDuplicates, ScanOption.DO_NOT_SAVE_DUPLICATES, false)
        b.buttonSelectSupportedFormats.setOnClickListener(app.barcode.listener.ActionClickListener(this, 4))
        b.buttonClearHistory.setOnClickListener { showClearHistoryConfirmation() }
    }

    private fun bind(settings: ScanSettings, button: SettingsButton, option: ScanOption, default: Boolean) {
        // The stored value is applied before the listener is attached, so the initial state is not
        // written back to the settings.
        button.isChecked = settings.isEnabled(option, default)
        // Each toggle is saved immediately; there is no separate save step.
        button.setCheckedChangedListener { checked -> settings.setEnabled(option, checked) }
    }

    override fun onDestroyView() {
        // Cancels a pending deleteAll so its callbacks cannot run after the view is destroyed.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    private fun showClearHistoryConfirmation() {
        val dialog = MessageDialogFragment()
        dialog.arguments = Bundle().apply { putInt("MESSAGE_ID_KEY", R.string.dialog_clear_history_message) }
        dialog.show(childFragmentManager, "")
    }

    /** Clearing confirmed: every saved code is deleted. */
    override fun onMessageConfirmed() {
        // Disabled while the delete runs so repeated confirmations do not start several deletions;
        // both outcomes re-enable it.
        binding?.buttonClearHistory?.isEnabled = false
        disposables.add(
            SettingsProvider.database(requireContext()).deleteAll()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe({ binding?.buttonClearHistory?.isEnabled = true }, { error ->
                    binding?.buttonClearHistory?.isEnabled = true
                    showError(error)
                })
        )
    }

    fun showError(error: Throwable?) {
        Toast.makeText(requireContext(), error?.message ?: getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show()
    }
}

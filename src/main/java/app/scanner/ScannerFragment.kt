/*
 * Sets up a ScanController on the camera view from the saved settings (formats, single mode, auto
 * focus, flashlight) and wires the zoom, flash, file and menu controls. Scanner work starts in
 * onResume only once camera permission is held. A decoded code reaches onBarcodeResult, directly
 * or through the confirm dialog's onBarcodeConfirmed, and is posted to the main thread.
 * handleBarcode then beeps, vibrates and copies as set, and either shows the code or scans on;
 * with history saving on, it first stores the code on an io thread. The binding exists only
 * between onCreateView and onDestroyView, and codeScanner is created in onViewCreated, which
 * onPause and onDestroyView rely on.
 */
package app.scanner

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.barcode.BarcodeFormats
import app.barcode.ScanSettings
import app.barcode.listener.ScanHost
import app.barcode.listener.ActionClickListener as ScanFromFileClickListener
import app.listeners.ActionClickListener as ZoomOutClickListener
import app.documents.dialogs.MenuClickListener
import app.documents.dialogs.TabClickListener
import app.util.VibrationHelper
import com.bellenor.qrscanner.barcodescanner.ScanController
import com.selredex.camscanner.docreader.databinding.FragmentScanBarcodeFromCameraBinding
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import com.selredex.camscanner.docreader.qrCodeScanner.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import com.selredex.camscanner.docreader.qrCodeScanner.model.Barcode
import decoding.ScanMode
import dialog.BarcodeDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import prefs.SettingsProvider
import storage.BarcodeStore

/**
 * Scan tab: the camera preview goes through CodeDecoder (ZXing); a decoded code is confirmed if
 * the settings ask so, saved to history as the settings say, then shown in BarcodeActivity (or
 * scanning goes on, in continuous mode).
 */
class ScannerFragment : Fragment(), BarcodeDialogFragment.BarcodeDialogListener {

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the camera request made
         * in onResume.
         */
        const val PERMISSION_REQUEST_CODE = 101
        /**
         * Upper bound for the zoom seek bar and for the clamp in changeZoom.
         */
        const val ZOOM_MAX = 100
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone reads it with safe calls.
     */
    var binding: FragmentScanBarcodeFromCameraBinding? = null
    /**
     * Created in onViewCreated; onPause and onDestroyView call it without a check, so they need
     * the view to have been created.
     */
    lateinit var codeScanner: ScanController
    /**
     * Step of the increase-zoom button, applied through changeZoom's clamp.
     */
    val zoomStep = 5
    val vibrationPattern = longArrayOf(0, 350)
    /** The PopupMenu field and the method on it that make the overflow menu show its icons. */
    val popupFieldName = "mPopup"
    val popupMethodName = "setForceShowIcon"
    /**
     * Written only when history saving is off, so it holds the latest code that was not stored.
     */
    var lastBarcode: Barcode? = null

    /**
     * Scanner starts, stops and result handling are posted here, so callers on any thread reach
     * the scanner and the views on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The camera is asked for once per fragment instance: after a denial, later resumes do not ask
     * again.
     */
    private var permissionRequested = false
    /**
     * Holds the pending history saves; onDestroyView clears it, so a save that ends later no
     * longer calls back into the fragment.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read afresh from SettingsProvider on every access, so changed settings apply at the next
     * use.
     */
    private val settings: ScanSettings get() = SettingsProvider.getSettings(requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the fragment returns the root for the
        // system to attach.
        val b = FragmentScanBarcodeFromCameraBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onCreateView just before this runs.
        val b = binding!!
        codeScanner = ScanController(requireActivity(), b.scannerView)
        // Only the supported formats that are selected in the settings are decoded.
        codeScanner.setFormats(BarcodeFormats.SUPPORTED_FORMATS.filter { settings.isFormatSelected(it) })
        // Scanning is resumed explicitly, through restartScanning, after a code is handled.
        codeScanner.setScanMode(ScanMode.SINGLE)
        // SIMPLE_AUTO_FOCUS defaults to false, so auto focus is on unless that option is enabled.
        codeScanner.setAutoFocusEnabled(!settings.isEnabled(ScanSettings.ScanOption.SIMPLE_AUTO_FOCUS, false))
        // Decode results go to ScanHost, which is given this fragment.
        codeScanner.setDecodeCallback(ScanHost(this))
        // Flashlight defaults to off; when on, the torch is toggled at start and the flash icon
        // shows as activated.
        if (settings.isEnabled(ScanSettings.ScanOption.FLASHLIGHT, false)) {
            codeScanner.setToggled(true)
            b.imageViewFlash.isActivated = true
        }

        b.seekBarZoom.max = ZOOM_MAX
        // The seek bar starts at the scanner's current zoom, not at zero.
        b.seekBarZoom.progress = codeScanner.zoom
        b.seekBarZoom.setOnSeekBarChangeListener(ZoomSeekBarListener(this))
        b.buttonDecreaseZoom.setOnClickListener(ZoomOutClickListener(this, 5))
        // E.g. zoom 98 plus step 5 gives 103, clamped to 100.
        b.buttonIncreaseZoom.setOnClickListener { changeZoom(zoomStep) }
        b.layoutFlashContainer.setOnClickListener(TabClickListener(this, 3))
        b.imageViewFlash.setOnClickListener(TabClickListener(this, 3))
        b.layoutScanFromFileContainer.setOnClickListener(ScanFromFileClickListener(this, 3))
        b.optionBtn.setOnClickListener(MenuClickListener(this, 3))
        // Closing finishes the whole hosting activity, not just this fragment.
        b.closeBtn.setOnClickListener { requireActivity().finish() }
    }

    private fun changeZoom(delta: Int) {
        // Keeps the zoom in 0..ZOOM_MAX, e.g. 2 - 5 = -3 becomes 0 and 97 + 5 = 102 becomes 100.
        val zoom = (codeScanner.zoom + delta).coerceIn(0, ZOOM_MAX)
        codeScanner.setZoom(zoom)
        // Keeps the seek bar in step with the zoom; skipped when the binding is null.
        binding?.seekBarZoom?.progress = zoom
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a permission granted in the system settings takes effect on
        // return.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            ActionRunnable(this, 0).run()
        } else if (!permissionRequested) {
            permissionRequested = true
            // The user's answer arrives in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only CAMERA was requested, so the first result decides; an empty result array, as for an
        // interrupted request, is ignored.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ActionRunnable(this, 0).run()
        }
    }

    override fun onPause() {
        // The preview stops before super.onPause, while the fragment is still resumed.
        codeScanner.stopPreview()
        super.onPause()
    }

    override fun onDestroyView() {
        // Releases the scanner, disposes pending saves and drops the binding, in this order,
        // before super.
        codeScanner.releaseResources()
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    fun stopScanning() {
        // Posted so the stop always runs on the main thread.
        mainHandler.post { codeScanner.stopPreview() }
    }

    /** Goes on scanning; with [withDelay], after a second so the same code is not read at once. */
    fun restartScanning(withDelay: Boolean) {
        // The isResumed check runs when the post fires, so a fragment paused during the wait does
        // not restart the camera; withDelay true waits 1000 ms, false only queues the start.
        mainHandler.postDelayed({ if (isResumed) codeScanner.startPreview() }, if (withDelay) 1000L else 0L)
    }

    fun resumeScanning(withDelay: Boolean) {
        // Same as restartScanning.
        restartScanning(withDelay)
    }

    /** A decoded (and, when asked, confirmed) code: beep, vibrate, copy, save to history, show. */
    fun onBarcodeResult(barcode: Barcode) {
        // Posted so handleBarcode runs on the main thread, whatever thread delivered the code.
        mainHandler.post { handleBarcode(barcode) }
    }

    private fun handleBarcode(barcode: Barcode) {
        // The fragment may have been detached before the post ran; requireContext would then
        // throw.
        if (!isAdded) return
        // Read once into a local, so one code is handled with one consistent set of settings.
        val settings = settings
        // VIBRATE and BEEP default to on; COPY_TO_CLIPBOARD defaults to off.
        if (settings.isEnabled(ScanSettings.ScanOption.VIBRATE, true)) vibrate()
        if (settings.isEnabled(ScanSettings.ScanOption.BEEP, true)) beep()
        // Copied with an empty clip label; if the service is not a ClipboardManager, nothing is
        // copied.
        if (settings.isEnabled(ScanSettings.ScanOption.COPY_TO_CLIPBOARD, false)) {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(ClipData.newPlainText("", barcode.text))
        }
        // History saving defaults to on; when it is off, the code is not stored and is shown at
        // once, or scanning restarts after the delay in continuous mode.
        if (!settings.isEnabled(ScanSettings.ScanOption.SAVE_SCANNED_BARCODES_TO_HISTORY, true)) {
            lastBarcode = barcode
            if (settings.isEnabled(ScanSettings.ScanOption.CONTINUOUS_SCANNING, false)) {
                restartScanning(true)
            } else {
                BarcodeActivity.start(requireActivity(), barcode)
            }
            return
        }
        // Passed to the store, which decides how an already saved code is treated.
        val noDuplicates = settings.isEnabled(ScanSettings.ScanOption.DO_NOT_SAVE_DUPLICATES, false)
        // The save runs on an io thread and its result comes back on the main executor; success
        // hands the stored id to ResultHandler if the fragment is still added, and an error is
        // printed and scanning resumes after the delay.
        disposables.add(
            BarcodeStore.save(SettingsProvider.database(requireContext()), barcode, noDuplicates)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe({ id -> if (isAdded) ResultHandler(this, barcode, 0).invoke(id) }, { it.printStackTrace(); restartScanning(true) })
        )
    }

    private fun vibrate() {
        DeviceActionRunnable(0, requireActivity(), this).run()
    }

    private fun beep() {
        ScanTask(this, 0).run()
    }

    /**
     * A confirmed code takes the same path as one that needed no confirmation.
     */
    override fun onBarcodeConfirmed(barcode: Barcode) {
        onBarcodeResult(barcode)
    }

    override fun onBarcodeCancelled() {
        // A cancelled code resumes scanning at once, without the delay.
        restartScanning(false)
    }
}

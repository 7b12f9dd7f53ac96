/*
 * A worker thread takes DecodeTask objects handed over through pendingTask under lock, runs each
 * against one shared ZXing MultiFormatReader limited to the given formats, and routes any result
 * it finds. The state field follows the loop, and updateState with DECODED asks the ScanController
 * behind resultCallback whether the result should be handled here at all. A handled result is
 * either returned to a calling activity as an intent result, ignored as a repeat in continuous
 * mode, or shown in a dialog, passed to the fragment or opened in BarcodeActivity, depending on
 * settings. A producer must set pendingTask and notify lock to wake the thread, and interrupting
 * the waiting thread ends the loop in STOPPED.
 */
package com.bellenor.qrscanner.barcodescanner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import app.barcode.listener.ScanHost
import com.selredex.camscanner.docreader.qrCodeScanner.feature.barcode.BarcodeActivity
import decoding.DecodeTask
import decoding.ScanMode
import dialog.BarcodeDialogFragment
import prefs.SettingsProvider
import app.barcode.ResultFormatter
import app.barcode.ScanSettings
import app.scanner.ScannerFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.ResultMetadataType
import java.util.EnumMap

/**
 * The DecoderThread can listen for new work (decoding tasks).
 * This thread will decode incoming images when requested by the [ScanController].
 */
class CodeDecoder(
    val resultCallback: ResultCallback,
    formats: List<BarcodeFormat>,
    callback: ScanHost?,
) {
    /**
     * Monitor for the pendingTask hand-off; the decoder thread waits on it until a task is
     * present.
     */
    val lock = Object()
    /**
     * One reader serves every task and gets its format hints once, in init.
     */
    val reader: MultiFormatReader = MultiFormatReader()
    val decoderThread = DecoderThread()
    val hints = EnumMap<DecodeHintType, Any>(DecodeHintType::class.java)

    /**
     * Volatile because other threads may replace the host while the decoder loop reads it after
     * each decode.
     */
    @Volatile
    var callback: ScanHost?

    @Volatile
    var pendingTask: DecodeTask? = null

    /**
     * Written by the decoder thread and volatile so that other threads read the latest value.
     */
    @Volatile
    var state: DecoderState

    /**
     * One pass of the loop goes IDLE while waiting, DECODING during decode and DECODED on a hit.
     * STOPPED follows an interrupt, and INITIALIZED holds only until the first pass.
     */
    enum class DecoderState {
        INITIALIZED, IDLE, DECODING, DECODED, STOPPED
    }

    init {
        state = DecoderState.INITIALIZED
        this.callback = callback

        hints[DecodeHintType.POSSIBLE_FORMATS] = formats
        reader.setHints(hints)
    }

    /**
     * Returns false only for DECODED in PREVIEW mode, which makes the loop skip all result
     * handling. In SINGLE mode it marks the controller scanned and posts resultRunnable to the
     * controller's handler, so that runnable runs on the handler's thread, and still returns true.
     * Every other state or mode just records the state and returns true. The cast throws if
     * resultCallback is not a ScanController.ResultListener.
     */
    fun updateState(newState: DecoderState): Boolean {
        state = newState

        if (newState == DecoderState.DECODED) {
            val controller: ScanController = (resultCallback as ScanController.ResultListener).scanController
            if (controller.scanMode === ScanMode.PREVIEW) {
                return false
            } else if (controller.scanMode === ScanMode.SINGLE) {
                controller.scanned = true
                controller.handler.post(controller.resultRunnable)
            }
        }

        return true
    }

    interface ResultCallback

    inner class DecoderThread : Thread("cs-decoder") {
        override fun run() {
            // NORM_PRIORITY is 5, so this passes 10. In Android niceness a higher number means a
            // lower priority, so decoding runs below normal threads.
            Process.setThreadPriority(Thread.NORM_PRIORITY + 5)

            var task: DecodeTask?
            while (true) {
                updateState(DecoderState.IDLE)

                synchronized(lock) {
                    // The loop guards against spurious wakeups and against a notify that came
                    // without a task.
                    while (pendingTask == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            updateState(DecoderState.STOPPED)
                            return
                        }
                    }

                    // Taking and clearing the slot while holding the lock lets a task posted
                    // during this decode be picked up on the next pass.
                    task = pendingTask
                    pendingTask = null
                }

                updateState(DecoderState.DECODING)
                try {
                    // The wait loop ensures task is non-null here. A frame without a barcode ends
                    // in the NotFoundException handler below.
                    val scanResult: Result? = task!!.decode(reader)
                    if (scanResult != null) {
                        pendingTask = null

                        if (updateState(DecoderState.DECODED)) {
                            // continue returns to the top of the loop, which sets IDLE and waits
                            // again.
                            if (callback == null) continue

                            val format: BarcodeFormat = scanResult.barcodeFormat
                            val text: String = scanResult.text

                            val scanHost: ScanHost = callback!!
                            val scannerFragment: ScannerFragment = scanHost.scanner as ScannerFragment
                            val intent: Intent? = scannerFragment.requireActivity().intent
                            // The activity was started with the ZXing SCAN action, so the result
                            // goes back to the caller as extras on a result intent, and the
                            // activity finishes.
                            if (intent != null && intent.action == "com.google.zxing.client.android.SCAN") {
                                scannerFragment.stopScanning()

                                val resultIntent = Intent()
                                    .putExtra("SCAN_RESULT", text)
                                    .putExtra("SCAN_RESULT_FORMAT", format.toString())

                                val rawBytes: ByteArray? = scanResult.rawBytes
                                // Raw bytes are added only when present and non-empty.
                                if (rawBytes != null && rawBytes.isNotEmpty()) {
                                    resultIntent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                                }

                                val metadata: MutableMap<ResultMetadataType?, Any>? = scanResult.resultMetadata
                                if (metadata != null) {
                                    if (metadata[ResultMetadataType.ORIENTATION] != null) {
                                        resultIntent.putExtra("SCAN_RESULT_ORIENTATION", metadata[ResultMetadataType.ORIENTATION].toString())
                                    }
                                    if (metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] != null) {
                                        resultIntent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL].toString())
                                    }
                                    if (metadata[ResultMetadataType.UPC_EAN_EXTENSION] != null) {
                                        resultIntent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION].toString())
                                    }
                                    val byteSegments: Iterable<ByteArray>? =
                                        metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                                    if (byteSegments != null) {
                                        // Segments get numbered keys, so two segments become
                                        // SCAN_RESULT_BYTE_SEGMENTS_0 and
                                        // SCAN_RESULT_BYTE_SEGMENTS_1.
                                        var i = 0
                                        for (byteSegment in byteSegments) {
                                            resultIntent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", byteSegment)
                                            i++
                                        }
                                    }
                                }

                                val activity: Activity = scannerFragment.requireActivity()
                                activity.setResult(Activity.RESULT_OK, resultIntent)
                                activity.finish()
                            } else if (SettingsProvider.getSettings(scannerFragment).isEnabled(
                                    ScanSettings.ScanOption.CONTINUOUS_SCANNING,
                                    false
                                ) && format === (scannerFragment.lastBarcode?.format) && text == (scannerFragment.lastBarcode?.text)
                            ) {
                                // Continuous mode saw the same format and text as lastBarcode, so
                                // the duplicate is dropped and scanning resumes. A null
                                // lastBarcode never matches and falls through to the branch below.
                                scannerFragment.resumeScanning(false)
                            } else {
                                scannerFragment.stopScanning()

                                val barcode = ResultFormatter.format(scanResult)
                                if (SettingsProvider.getSettings(scannerFragment).isEnabled(
                                        ScanSettings.ScanOption.CONFIRM_SCANS_MANUALLY,
                                        false
                                    )
                                ) {
                                    // Manual confirmation shows a non-cancelable dialog that
                                    // carries the formatted barcode under its argument key. Any
                                    // failure to build or show it is swallowed.
                                    try {
                                        var f: BarcodeDialogFragment
                                        try {
                                            f = BarcodeDialogFragment()

                                            val b = Bundle()
                                            b.putSerializable("BARCODE_FORMAT_MESSAGE_ID_KEY", barcode)
                                            f.arguments = b
                                            f.isCancelable = false
                                        } catch (e: Exception) {
                                            // Fall back to a dialog without arguments
                                            f = BarcodeDialogFragment()
                                        }

                                        f.show(scannerFragment.childFragmentManager, "")
                                    } catch (e: Exception) {
                                        // Failing to show the dialog is ignored
                                    }
                                } else if (SettingsProvider.getSettings(scannerFragment).isEnabled(
                                        ScanSettings.ScanOption.SAVE_SCANNED_BARCODES_TO_HISTORY, true
                                    )
                                    || SettingsProvider.getSettings(scannerFragment).isEnabled(
                                        ScanSettings.ScanOption.CONTINUOUS_SCANNING, false
                                    )
                                ) {
                                    // History saving, which defaults to on, or continuous scanning
                                    // hands the barcode to the fragment. Otherwise it opens in
                                    // BarcodeActivity.
                                    scannerFragment.onBarcodeResult(barcode)
                                } else {
                                    BarcodeActivity.start(scannerFragment.requireActivity(), barcode)
                                }
                            }
                        }
                    }
                } catch (_: NotFoundException) {
                    // No barcode in this frame; wait for the next task
                }
            }
        }
    }
}

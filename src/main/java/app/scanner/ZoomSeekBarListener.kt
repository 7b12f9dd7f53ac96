/*
 * Forwards user-driven seek bar moves to the scanner as zoom levels, passing progress unchanged;
 * programmatic changes are ignored, and a failing zoom call is reported and logged rather than
 * thrown.
 */
package app.scanner

import android.widget.SeekBar
import app.logging.CrashReporter

class ZoomSeekBarListener(val scanner: ScannerFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            try {
                scanner.codeScanner.setZoom(progress)
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
                e.printStackTrace()
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

/*
 * Runs one of three deferred jobs picked by kind, casting target to the type that job needs: 0
 * starts the ScannerFragment's scanner preview, 1 starts a MediaCodec, any other value empties a
 * ReleasableViewGroup; a mismatched target throws ClassCastException.
 */
package app.scanner

import android.media.MediaCodec
import app.container.ReleasableViewGroup
import app.recycling.ViewReleaser

class ActionRunnable(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val self = target as ScannerFragment
                val codeScanner = self.codeScanner
                codeScanner.startPreview()
            }
            1 -> {
                val self = target as MediaCodec
                self.start()
            }
            else -> {
                val self = target as ReleasableViewGroup
                var i = 0
                while (i < self.childCount) {
                    val i2 = i + 1
                    val childAt = self.getChildAt(i)
                        ?: throw IndexOutOfBoundsException()
                    ViewReleaser.release(self.releaseViewVisitor, childAt)
                    i = i2
                }
                // Children are released while still attached so getChildAt can reach them by
                // index; removing them first would leave the loop nothing to visit.
                self.removeAllViews()
            }
        }
    }
}

package app.util3

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.selredex.camscanner.docreader.R

/** An error dialog for the QR module's screens: the error's message (or its class) and OK. */
object ErrorDialogs {
    /**
     * Without a message, shows the class name, for example "IOException".
     */
    @JvmStatic
    fun showError(context: Context, error: Throwable?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(R.string.qr_error_title)
            .setMessage(error?.message ?: error?.javaClass?.simpleName ?: "")
            .setPositiveButton(R.string.qr_ok, null)
            .show()

    /** A dialog with the given message and OK (the image picker's pick limit). */
    @JvmStatic
    fun show(context: Context, message: String): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.qr_ok, null)
            .show()
}

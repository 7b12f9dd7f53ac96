package toasts

import android.widget.Toast

/** The one toast the app reuses, so a new message replaces the shown one instead of queueing. */
object ToastHolder {
    @JvmField
    var toast: Toast? = null
}

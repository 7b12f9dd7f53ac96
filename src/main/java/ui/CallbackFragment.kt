package ui

import androidx.fragment.app.Fragment

/** A fragment whose host hands it the action that refreshes its views. */
open class CallbackFragment : Fragment() {
    /**
     * Defaults to a no-op, so a call made before the host sets it does nothing.
     */
    var _updateUi: () -> Unit = {}
}

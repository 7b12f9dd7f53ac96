/*
 * Turns each configuration change into a call to onConfigChanged; the final override keeps
 * subclasses from bypassing that hook.
 */
package app.imagepicker.ui

import android.content.res.Configuration

import androidx.fragment.app.Fragment

abstract class OrientationAwareFragment : Fragment() {

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigChanged()
    }

    abstract fun onConfigChanged()

}

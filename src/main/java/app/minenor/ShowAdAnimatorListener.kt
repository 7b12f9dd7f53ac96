/*
 * Runs when an animation ends: empties the activity's native ad layout, hides the animated
 * container, gives the ad layout a 250dp minimum height, hands an ExitAdAction with showDialogExit
 * taken from showAd to r_2.g(activity).i, then shows the ad space.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.selredex.camscanner.docreader.R
import com.selredex.camscanner.docreader.activities.MainActivity
import com.zipoapps.premiumhelper.util.r_2

class ShowAdAnimatorListener(
    private val activity: MainActivity,
    private val container: ViewGroup,
    private val mineNor: MineNor,
    private val showAd: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Throws if the activity's current layout has no view with this id.
        val layoutAds: ViewGroup = activity.findViewById(R.id.layout_native_ads)!!
        layoutAds.removeAllViews()

        container.visibility = View.GONE

        // set min height for native
        val typedValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            250f,
            activity.resources.displayMetrics
        )
        // The pixel value is truncated, so 250dp at density 2.0 gives 500.
        layoutAds.minimumHeight = typedValue.toInt()

        r_2.g(activity).i(
            ExitAdAction(
                mineNor,
                activity,
                showDialogExit = showAd
            )
        )
        activity.findViewById<View>(R.id.ad_space)!!.visibility = View.VISIBLE
    }
}

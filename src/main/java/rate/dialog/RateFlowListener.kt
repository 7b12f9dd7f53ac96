/*
 * Answers two unrelated callbacks with one object whose three fields are cast to different types
 * for each callback. The constructor arguments must therefore match the role the object is
 * registered for, or a cast throws ClassCastException. The insets path pushes the close button and
 * the content clear of system bars and cutouts. The review path, once a ReviewInfo request
 * completes, logs that the prompt was shown, starts the review flow and hands the timing to
 * ReviewCompleteListener, reporting NONE when no flow can start.
 */
package rate.dialog

import analytics.AnalyticsEvent
import android.app.Activity
import android.content.ActivityNotFoundException
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import logging.AppLog

// Serves two roles: window insets for the relaunch screen (close button, content view, activity)
// and the in-app review request (review manager, activity, result callback)
class RateFlowListener(
    val subject: Any,
    val keyCallback: KeyEvent.Callback,
    val receiver: Any) : OnApplyWindowInsetsListener, OnCompleteListener<ReviewInfo> {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val closeButton = subject as View
        val contentView = keyCallback as View
        val activity: AppCompatActivity = receiver as RelaunchPremiumActivity
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )

        val closeButtonMargin = activity.resources.getDimensionPixelSize(2131166741)
        val contentBottomPadding = activity.resources.getDimensionPixelSize(2131166744)

        (closeButton.layoutParams as MarginLayoutParams).apply {
            topMargin = systemInsets.top + closeButtonMargin
            // Reassigning layoutParams makes the view request a new layout, so the new margin
            // takes effect.
            closeButton.layoutParams = this
        }
        contentView.setPadding(
            contentView.paddingStart,
            contentView.paddingTop,
            contentView.paddingEnd,
            systemInsets.bottom + contentBottomPadding
        )

        // Returning consumed insets stops them from being applied again further down the view
        // tree.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onComplete(response: Task<ReviewInfo>) {
        val manager = subject as ReviewManager
        val activity = keyCallback as Activity
        val callback = receiver as com.zipoapps.premiumhelper.ui.rate.f_2.a_2
        if (response.isSuccessful) {
            val analytics = com.zipoapps.premiumhelper.e_2.a_2.a().j
            val type = AnalyticsEvent.ParamValue.IN_APP_REVIEW
            analytics.logEvent(
                "Rate_us_shown",
                bundleOf("type" to type.value)
            )
            val reviewInfo = response.result
            // Time is taken just before launching so ReviewCompleteListener can measure how long
            // the flow stayed open.
            val startTimeMillis = System.currentTimeMillis()
            try {
                val flow =
                    manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener(
                    ReviewCompleteListener(
                        startTimeMillis,
                        callback
                    )
                )
            } catch (e: ActivityNotFoundException) {
                // With no activity to host the flow, the error is logged and NONE goes to the
                // callback, just as for a failed request.
                AppLog.error(e)
                callback.a(com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE)
            }
        } else {
            callback.a(com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE)
        }
    }
}

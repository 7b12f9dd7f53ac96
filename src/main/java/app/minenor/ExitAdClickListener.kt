/*
 * On click, fades the overlay out over 500 ms and clears the exit-ad flag. After a 200 ms delay,
 * while the fade is still running, it slides the second container down by the overlay's height;
 * animator listeners handle what follows each animation.
 */
package app.minenor

import android.view.View
import android.view.ViewGroup
import animation.SlideInterpolator
import com.selredex.camscanner.docreader.activities.MainActivity

class ExitAdClickListener(
    private val fadeView: ViewGroup,
    private val mineNor: MineNor,
    private val slideView: ViewGroup,
    private val activity: MainActivity,
    private val isNative: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        fadeView.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(HideViewAnimatorListener(fadeView))
            .start()

        mineNor.isExitAdVisible = false
        // The container slides down by the height of the faded overlay
        val height = fadeView.height.toFloat()

        slideView.animate()
            .translationY(height)
            .setStartDelay(200)
            .setDuration(500)
            .setInterpolator(SlideInterpolator())
            .setListener(ShowAdAnimatorListener(activity, slideView, mineNor, isNative))
            .start()
    }
}

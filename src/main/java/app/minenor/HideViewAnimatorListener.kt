/*
 * Sets the given container to GONE once an animation ends, so it stops taking layout space.
 */
package app.minenor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup

class HideViewAnimatorListener(private val container: ViewGroup) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        container.visibility = View.GONE
    }
}

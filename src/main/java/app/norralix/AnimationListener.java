/*
 * Empty AnimatorListenerAdapter subclass that overrides nothing, so every animation event is
 * ignored.
 */
package app.norralix;

import android.animation.AnimatorListenerAdapter;

public final class AnimationListener extends AnimatorListenerAdapter {
}

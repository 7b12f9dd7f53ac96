/*
 * Static helpers that show or hide a view with a 200 ms slide by its own height combined with a
 * fade. revealView and dismissView animate, while collapseView jumps straight to the hidden state
 * that revealView starts from.
 */
package app.norralix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimations {
    public static void collapseView(View view) {
        view.setVisibility(View.GONE);
        // The offset uses the current height, so a view not yet laid out, with height 0, gets no
        // offset.
        view.setTranslationY(view.getHeight());
        view.setAlpha(0.0f);
    }

    public static void dismissView(final View view) {
        view.setVisibility(View.VISIBLE);

        view.setAlpha(1.0f);

        view.setTranslationY(0.0f);

        // Visibility becomes GONE only in onAnimationEnd, so the view stays laid out while it
        // slides. For example, a 300 px view moves from 0 to 300 while its alpha goes from 1 to 0.
        view.animate().setDuration(200)
                .translationY(view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        super.onAnimationEnd(animation);

                    }
                }).alpha(0.0f).start();
    }

    /**
     * Reveal sets its own start state, so it works whether or not collapseView was called first.
     */
    public static void revealView(final View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);
        view.setTranslationY(view.getHeight());

        // The view's animator keeps its last listener, so this empty listener is needed; without
        // it, the one left by dismissView would set the view GONE when this reveal ends.
        view.animate().setDuration(200).
                translationY(0).setListener(new AnimatorListenerAdapter() {
                }).alpha(1.0f).start();
    }
}

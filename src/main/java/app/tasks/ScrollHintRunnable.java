package app.tasks;

import android.view.View;

import app.documents.dialogs.FilesFragment;

/**
 * The second half of the tools bar's scroll hint: after the bar was scrolled to its right end,
 * it scrolls back to the start.
 */
public final class ScrollHintRunnable implements Runnable {
    public final FilesFragment fragment;
    public final int mode;

    public ScrollHintRunnable(FilesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // If the view is gone when this runs, nothing is scrolled.
        if (fragment.getView() != null) {
            fragment.binding.toolsScrollView.fullScroll(View.FOCUS_LEFT);
        }
    }
}

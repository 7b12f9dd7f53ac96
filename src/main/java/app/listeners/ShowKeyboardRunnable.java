/*
 * Kind 0 sets canCapture back to true and enables the action buttons again; any other kind does
 * nothing.
 */
package app.listeners;

import com.selredex.camscanner.docreader.activities.BelleNorActivity;

/**
 * Kind 0: ends the capture cool-down, so the scanner takes pictures again.
 */
public final class ShowKeyboardRunnable implements Runnable {
    public final BelleNorActivity activity;
    public final int kind;

    public ShowKeyboardRunnable(BelleNorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.canCapture = true;
            activity.enableActionButtons();
        }
    }
}

/*
 * The dialog is dismissed first; then finishAffinity finishes this activity and the activities
 * below it in the task that share its affinity, which ends the app's screens.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Leaves the app from the storage access dialog.
 */
public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ExitAppClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}

/*
 * The dialog closes first; then an ACTION_APPLICATION_DETAILS_SETTINGS intent opens the system
 * page for this app. Which button was pressed is ignored.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the app's page in the system settings, where storage access can be granted.
 */
public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenAppSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The data must be a package-scheme URI built from the app's own package name, for example
        // package:com.example.app, so that settings opens this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}

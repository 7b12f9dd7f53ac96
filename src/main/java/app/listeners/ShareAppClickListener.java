/*
 * In mode 1 a tap builds a plain-text ACTION_SEND intent, with the app name as subject and the
 * share message plus the store link as text, and wraps it in a chooser; any other mode does
 * nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.documents.dialogs.SettingsFragment;

import com.selredex.camscanner.docreader.R;

/**
 * Shares the app's store link as text through the system chooser; mode 1 is the settings screen.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public ShareAppClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // The target is cast to SettingsFragment only inside mode 1; requireActivity throws if
            // the fragment is not attached to an activity.
            FragmentActivity activity = ((SettingsFragment) target).requireActivity();
            // The link is built from the running package name, so it follows the build's
            // application id.
            String link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.solid_scanner_share_app) + "\n" + link);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_with_friends)));
        }
    }
}

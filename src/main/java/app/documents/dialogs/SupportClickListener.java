/*
 * When the settings screen's support entry is tapped, opens a mail app addressed to the support
 * e-mail from the configuration, with a subject that contains the app name. Only mode 0 acts, and
 * any other mode ignores the click.
 */
package app.documents.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.selredex.camscanner.docreader.R;
import com.zipoapps.premiumhelper.configuration.Configuration;

/**
 * Writes an e-mail to the support address of the premium helper configuration; mode 0 is the
 * settings screen.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public SupportClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            SettingsFragment fragment = (SettingsFragment) target;
            FragmentActivity activity = fragment.requireActivity();
            String email = com.zipoapps.premiumhelper.e_2.a_2.a().i.g(Configuration.SUPPORT_EMAIL);
            // The address goes into both the mailto URI and EXTRA_EMAIL, and ACTION_SENDTO with a
            // mailto URI is answered only by apps that handle that scheme.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.support_mail_subject, activity.getString(R.string.app_name)));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, R.string.no_mail_app, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

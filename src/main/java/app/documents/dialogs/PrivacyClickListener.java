package app.documents.dialogs;

import android.view.View;

import com.zipoapps.premiumhelper.configuration.Configuration;

/**
 * Opens the privacy policy link of the premium helper configuration in the browser; mode 0 is the settings
 * screen.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public PrivacyClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any other mode does nothing.
        if (mode == 0) {
            // With mode 0 the target must be a SettingsFragment, or the cast throws
            // ClassCastException.
            SettingsFragment fragment = (SettingsFragment) target;
            // requireActivity throws IllegalStateException if the fragment is no longer attached.
            com.zipoapps.premiumhelper.util.G_2.m(fragment.requireActivity(),
                    com.zipoapps.premiumhelper.e_2.a_2.a().i.g(Configuration.PRIVACY_URL));
        }
    }
}

package app.listeners;

import android.view.View;

import app.documents.dialogs.SettingsFragment;
import hooks.NavigationHooks;

/**
 * Opens the premium offer; mode 1 is the premium row of the settings screen.
 */
public final class PremiumClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public PremiumClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            NavigationHooks.openForSource(((SettingsFragment) target).requireActivity(), "settings");
        }
    }
}

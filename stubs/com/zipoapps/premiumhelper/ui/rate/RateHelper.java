// Stand-in for PremiumHelper's rate helper: f(...) (showRateDialog) shows the plain rate dialog stand-in.
package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.FragmentManager;

public final class RateHelper {
    public static final String TAG = "RATE_DIALOG";

    /** Shows the rate dialog; the theme, source and completion listener of the library are not used. */
    public void f(FragmentManager fragmentManager, int themeResId, String source, Object onComplete) {
        new RateDialog().show(fragmentManager, TAG);
    }
}

// Stand-in for PremiumHelper's LinkUtils (library not served): openLink opens a configured link in the browser.
package com.zipoapps.premiumhelper.util;

import android.app.Activity;

public final class LinkUtils {
    public static void openLink(Activity activity, String url) {
        if (url != null) {
            G_2.m(activity, url);
        }
    }
}

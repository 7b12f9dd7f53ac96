// Stand-in for PremiumHelper's analytics: events are only logged, nothing is sent.
package com.zipoapps.premiumhelper;

import android.util.Log;

public final class Analytics {
    public void p(String event, Object... params) {
        Log.d("PremiumHelper", "event " + event);
    }

    /** The rate dialog's answer ("positive", "negative"), logged like the other events. */
    public void trackRateDialogAction(String action) {
        Log.d("PremiumHelper", "rate dialog " + action);
    }

    public void g(Object adType, String source) {
        Log.d("PremiumHelper", "ad " + adType + " from " + source);
    }
}
